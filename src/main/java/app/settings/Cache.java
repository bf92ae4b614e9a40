package app.settings;

import android.os.UserHandle;
import android.os.UserManager;

/**
 * The shortcut cache the item repository is built with.
 */
public class Cache {
    /** The device's users; null until the cache is given them. */
    public UserManager userManager;

    /**
     * The version of a user's shortcut data, which a change of it raises; none is counted yet.
     */
    public long getDataVersion(UserHandle user) {
        return 0L;
    }

    /** The user with this serial number, or null. */
    public UserHandle getUser(long serial) {
        return userManager != null ? userManager.getUserForSerialNumber(serial) : null;
    }

    /** A profile in quiet mode or still locked is unavailable. */
    public ProfileStateChecker getProfileState() {
        return user -> userManager != null && user != null
                && (userManager.isQuietModeEnabled(user) || !userManager.isUserUnlocked(user));
    }
}
