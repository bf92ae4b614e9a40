package app.settings;

import android.content.pm.LauncherApps;

/**
 * Apps through the platform's LauncherApps.
 */
public class AppsImpl implements Apps {
    /**
     * Platform service that lists and starts activities across user profiles.
     */
    public final LauncherApps launcherApps;

    public AppsImpl(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }
}
