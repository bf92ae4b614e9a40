/*
 * Binder interface whose DESCRIPTOR turns each '$' of its literal into '.'.
 */
package app.settings;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    public final static String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
