package app.settings;

import android.os.UserHandle;

/**
 * Tells whether a user profile is unavailable (locked or in quiet mode), so its apps' data cannot
 * be read now.
 */
public interface ProfileStateChecker {
    /**
     * True means the profile's app data cannot be read right now.
     */
    boolean isProfileUnavailable(UserHandle user);
}
