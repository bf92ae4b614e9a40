package app.settings;

import android.os.UserHandle;

/**
 * A user profile as a row shows it: the badges for its icons (marker) and the profile (info).
 */
public final class ProfileHolder {
    public final BadgeProvider marker;
    public final Info info;

    public ProfileHolder(BadgeProvider marker, UserHandle userHandle) {
        this.marker = marker;
        // Info is built here from the handle, so each holder has its own instance.
        this.info = new Info(userHandle);
    }

    public static final class Info {
        public final UserHandle userHandle;

        public Info(UserHandle userHandle) {
            this.userHandle = userHandle;
        }
    }
}
