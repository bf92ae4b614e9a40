package app.settings;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

/** LauncherApps' launcher activities of a package. */
public final class ActivityLister {
    public final LauncherApps launcherApps;

    public ActivityLister(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }

    public List getActivityList(String packageName, UserHandle user) {
        // Empty for a package that has no launcher activity for that user.
        return launcherApps.getActivityList(packageName, user);
    }
}
