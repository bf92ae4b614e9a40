package app.settings;

import android.appwidget.AppWidgetManager;

/** Holds the AppWidgetManager (null where there is none). */
public class WidgetManagerHolder extends Reporter {
    public final AppWidgetManager appWidgetManager;

    public WidgetManagerHolder(AppWidgetManager appWidgetManager) {
        // Stored as given; nothing here checks it for null.
        this.appWidgetManager = appWidgetManager;
    }
}
