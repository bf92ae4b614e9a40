package app.settings;

import android.appwidget.AppWidgetProviderInfo;

/** Platform calls of newer APIs. */
public final class WidgetFeaturesApi {
    public static int getWidgetFeatures(AppWidgetProviderInfo info) {
        // widgetFeatures exists only from API 28, so call this only on such devices.
        return info.widgetFeatures;
    }
}
