package app.settings;

import android.content.ComponentName;

/**
 * A widget of the home layout: the id the widget host gave it and its provider.
 */
public final class WidgetSpec {
    public final int appWidgetId;
    /**
     * Its package becomes the WidgetItem's app.
     */
    public final ComponentName provider;

    public WidgetSpec(int appWidgetId, ComponentName provider) {
        this.appWidgetId = appWidgetId;
        this.provider = provider;
    }
}
