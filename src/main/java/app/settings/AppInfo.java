package app.settings;

import android.os.UserHandle;

/**
 * The app an item belongs to: its package and the user profile it is installed for.
 */
public final class AppInfo {
    public final String packageName;
    public final UserHandle user;
    /**
     * The app's id in the item model: its package name.
     */
    public final String id;
    /**
     * The activity's class name, where the item names one.
     */
    public String name;

    public AppInfo(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
        // Always the package name, so every activity of one package shares one id.
        this.id = packageName;
    }
}
