package app.settings;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, which the notification tip needs.
 */
public final class NotificationPermission {
    public static final Object Companion = new Object();
    public final boolean enabled;

    public NotificationPermission(Context context) {
        // Read once, at construction; a later change in the system settings is not seen by this
        // object.
        this.enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
