package app.settings;

import android.app.Notification;

/**
 * An action button shown on a home card: the notification action it stands for.
 */
public class ActionButton {
    public final Notification.Action action;

    /**
     * Wraps the action as given; it is not checked for null.
     */
    public ActionButton(Notification.Action action) {
        this.action = action;
    }
}
