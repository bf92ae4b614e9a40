package dralalio.launcher.widget

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.os.Bundle
import app.settings.ItemRepository
import app.settings.WidgetItem
import common.LaunchHost
import common.WidgetSpec

/** The app's widget host, which gives the widget ids. */
class WidgetManager(@JvmField val widgetHost: AppWidgetHost)

/**
 * Adds a widget to home: an id from the widget host, bound to its provider through
 * AppWidgetManager and kept in the item store.
 */
class WidgetBinder(private val manager: AppWidgetManager, private val items: ItemRepository) {
    /** configure and launchHost are for a provider's configuration screen, which is not opened here. */
    fun addWidget(pin: WidgetSpec, host: AppWidgetHost, options: Bundle?, configure: Boolean, launchHost: LaunchHost): app.settings.WidgetSpec {
        val id = host.allocateAppWidgetId()
        if (!manager.bindAppWidgetIdIfAllowed(id, pin.info.provider, options)) {
            host.deleteAppWidgetId(id)
            throw WidgetCreationException("Not allowed to bind a widget")
        }
        val spec = app.settings.WidgetSpec(id, pin.info.provider)
        items.insertWidget(WidgetItem(spec, pin.defaults))
        return spec
    }
}
