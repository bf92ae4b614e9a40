package dralalio.launcher.widget

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.settings.ItemRepository
import app.settings.WidgetItem
import common.LaunchHost
import common.WidgetSpec
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The app's widget host, which gives the widget ids. */
class WidgetManager(@JvmField val widgetHost: AppWidgetHost)

/**
 * Adds a widget to home: an id from the widget host, bound to its provider through
 * AppWidgetManager and kept in the item store.
 */
class WidgetBinder(private val manager: AppWidgetManager, private val items: ItemRepository) {
    /**
     * Where the system does not let this launcher bind the widget, launchHost (an activity) shows the system's
     * prompt that asks the user; a cancel there throws UserCanceledWidgetCreationException. configure is for a
     * provider's configuration screen, which is not opened here.
     */
    suspend fun addWidget(pin: WidgetSpec, host: AppWidgetHost, options: Bundle?, configure: Boolean, launchHost: LaunchHost): app.settings.WidgetSpec {
        // The id is taken before binding, because the bind and the prompt both need it.
        val id = host.allocateAppWidgetId()
        // The system prompt is launched only when the direct bind is refused. launchHost must be a
        // ComponentActivity, or the cast throws.
        if (!manager.bindAppWidgetIdIfAllowed(id, pin.info.provider, options) && !askToBind(launchHost as ComponentActivity, id, pin, options)) {
            // The id is handed back to the host on a refusal, so no unbound id is left allocated.
            host.deleteAppWidgetId(id)
            throw UserCanceledWidgetCreationException()
        }
        val spec = app.settings.WidgetSpec(id, pin.info.provider)
        // The widget is stored under its provider's label before the spec is returned.
        items.insertWidget(WidgetItem(spec, pin.defaults, pin.info.loadLabel(pin.defaults.context.packageManager)))
        return spec
    }

    /** The system's bind prompt for the widget; true once the user allows it. */
    private suspend fun askToBind(activity: ComponentActivity, id: Int, pin: WidgetSpec, options: Bundle?) = suspendCancellableCoroutine<Boolean> { done ->
        lateinit var prompt: ActivityResultLauncher<Intent>
        // Registered straight on the registry, so it can be done after the activity has started.
        // It is unregistered once the result arrives, which frees the key for the next call.
        prompt = activity.activityResultRegistry.register("bind_widget", ActivityResultContracts.StartActivityForResult()) {
            prompt.unregister()
            done.resume(it.resultCode == Activity.RESULT_OK)
        }
        // The intent names the id, provider and options, so the system binds that id if the user
        // allows.
        prompt.launch(Intent(AppWidgetManager.ACTION_APPWIDGET_BIND).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, pin.info.provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options))
    }
}
