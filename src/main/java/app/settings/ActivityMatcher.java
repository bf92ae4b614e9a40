package app.settings;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

/** Whether a stored app is the entry of this launcher activity (same class, same user). */
public final class ActivityMatcher {
    public static boolean matches(LauncherActivityInfo info, ActivityEntry entry, PackageInfo packageInfo, UserHandle user,
                                  IconLoader iconLoader, long userSerial, boolean strict) {
        // Matches on class name and user serial alone; the other arguments do not affect the
        // result.
        return info.getComponentName().getClassName().equals(entry.className) && entry.userSerial == userSerial;
    }
}
