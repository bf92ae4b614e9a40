package app.settings;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * An app to start: its launcher activity and the profile it runs in.
 */
public final class AppLaunchRequest {
    public final ComponentName component;
    /**
     * Handed to LauncherApps, so the activity starts in this profile, which may be a work profile.
     */
    public final UserHandle user;

    public AppLaunchRequest(ComponentName component, UserHandle user) {
        this.component = component;
        this.user = user;
    }
}
