package app.settings;

import android.appwidget.AppWidgetProviderInfo;

/** Platform calls of newer APIs. */
public final class PlatformApi2 {
    public static int getWidgetFeatures(AppWidgetProviderInfo info) {
        return info.widgetFeatures;
    }
}
