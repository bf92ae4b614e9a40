package app.settings;

import android.appwidget.AppWidgetProviderInfo;

/** A widget the picker offers: one provider AppWidgetManager lists. */
public final class WidgetPreview {
    public final AppWidgetProviderInfo info;

    public WidgetPreview(AppWidgetProviderInfo info) {
        // The provider's info, as it was listed.
        this.info = info;
    }
}
