package app.settings;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.LauncherApps.PinItemRequest;

/**
 * What a pin request offers, null for no request.
 */
public final class PinRequestHelper {
    public static android.content.pm.ShortcutInfo getShortcutInfo(PinItemRequest request) {
        // Also null when the request pins no shortcut.
        return request == null ? null : request.getShortcutInfo();
    }

    public static AppWidgetProviderInfo getWidgetProviderInfo(PinItemRequest request, Context context) {
        // Also null when the request pins no widget.
        return request == null ? null : request.getAppWidgetProviderInfo(context);
    }
}
