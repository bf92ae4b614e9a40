package app.settings;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserManager;

/** Makes the stored app of a launcher activity: a new one, or the stored one brought up to date. */
public final class IconFactory {
    public final AppHost host;

    public IconFactory(AppHost host) {
        this.host = host;
    }

    /**
     * Keeps the stored row's id, flags and custom icon, so a REPLACE save updates that row and
     * keeps its icon.
     */
    public ActivityEntry createEntry(LauncherActivityInfo info, PackageInfo packageInfo, ActivityEntry stored, boolean placeholder) {
        ActivityEntry entry = createPlaceholder(info, packageInfo, stored.flags, placeholder);
        entry.id = stored.id;
        entry.customIconId = stored.customIconId;
        return entry;
    }

    public ActivityEntry createPlaceholder(LauncherActivityInfo info, PackageInfo packageInfo, int flags, boolean placeholder) {
        ActivityEntry entry = new ActivityEntry();
        entry.packageName = info.getComponentName().getPackageName();
        entry.className = info.getComponentName().getClassName();
        // String.valueOf turns a null label into the text "null".
        entry.label = String.valueOf(info.getLabel());
        entry.flags = flags;
        UserManager users = host.cache.userManager;
        // Without a UserManager the serial is 0; without package info, lastUpdated is 0.
        entry.userSerial = users != null ? users.getSerialNumberForUser(info.getUser()) : 0L;
        entry.lastUpdated = packageInfo != null ? packageInfo.lastUpdateTime : 0L;
        return entry;
    }
}
