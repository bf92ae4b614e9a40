package app.settings;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

/** A posted notification as the listener captures it, with its app and shortcut details. */
public class PostedNotification {
    public Integer sourceId;
    public AppInfo appInfo;
    public StatusBarNotification statusBar;
    public Notification notification;
    public ShortcutFlags flags;
    public boolean ongoing;
    public boolean silent;
    public boolean important;
    public boolean clearable;
    public Long lastUsed;
    public String category;

    /** The notification's title. */
    public String label() {
        // The title extra may be absent or spanned, so it is read as a CharSequence and can yield
        // null.
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        return title == null ? null : title.toString();
    }

    /** Whether the notification shows a badge on its app. */
    public boolean hasBadge() {
        // Only BADGE_ICON_NONE counts as no badge; the small and large types both show one.
        return notification.getBadgeIconType() != Notification.BADGE_ICON_NONE;
    }
}
