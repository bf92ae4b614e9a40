package app.settings;

import android.app.Notification;
import android.app.PendingIntent;

/**
 * An item on a home card: the notification action it carries and the intent sent when the item is
 * clicked (either may be null).
 */
public class ShortcutItem {
    public final Notification.Action notificationAction;
    public final PendingIntent pendingIntent;

    /**
     * Either argument may be null; nothing is checked.
     */
    public ShortcutItem(Notification.Action notificationAction, PendingIntent pendingIntent) {
        this.notificationAction = notificationAction;
        this.pendingIntent = pendingIntent;
    }
}
