package app.settings;

import android.os.UserHandle;
import android.os.UserManager;

/**
 * The shortcut cache the item repository is built with.
 */
public class Cache {
    /** The device's users; null until the cache is given them. */
    public UserManager userManager;

    public Cache() {
    }

    /** The DI graph's definition (ServiceFactory kind 28): the device's users from the context. */
    public Cache(android.content.Context context, Guide guide, CallbackWrapper callback) {
        this.userManager = (UserManager) context.getSystemService(android.content.Context.USER_SERVICE);
    }

    /**
     * The version of a user's shortcut data: 0, as no change of it is counted.
     */
    public long getDataVersion(UserHandle user) {
        // Always 0, so a caller comparing versions never sees the data change.
        return 0L;
    }

    /** The user with this serial number, or null. */
    public UserHandle getUser(long serial) {
        // Null when the cache was built without a context, or when no user has that serial.
        return userManager != null ? userManager.getUserForSerialNumber(serial) : null;
    }

    /** A profile in quiet mode or still locked is unavailable. */
    public ProfileStateChecker getProfileState() {
        // A null user, or a cache without a user manager, reads as available.
        return user -> userManager != null && user != null
                && (userManager.isQuietModeEnabled(user) || !userManager.isUserUnlocked(user));
    }

    /** The device's user profiles. */
    public java.util.ArrayList<UserHandle> getUsers() {
        // Returns a new list, so callers may change it. It is empty without a user manager.
        return userManager == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(userManager.getUserProfiles());
    }
}
