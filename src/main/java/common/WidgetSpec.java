package common;

import android.appwidget.AppWidgetProviderInfo;

import app.settings.LoaderParams;

/**
 * A widget to add to home: its id (0 until one is bound), its provider and what its item is built
 * with.
 */
public final class WidgetSpec {
    /**
     * Stays 0 until a widget id is bound. Check it before passing it to AppWidgetManager.
     */
    public final int appWidgetId;
    public final AppWidgetProviderInfo info;
    public final LoaderParams defaults;

    public WidgetSpec(int appWidgetId, AppWidgetProviderInfo info, LoaderParams defaults) {
        this.appWidgetId = appWidgetId;
        this.info = info;
        this.defaults = defaults;
    }
}
