package app.settings;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

/**
 * Builds the shortcut items (key type 2) of the layout's shortcuts and of the stored rows, and the apps added to home (key type 6).
 */
public final class HistoryStore {
    public final LoaderParams params;

    public HistoryStore(LoaderParams params) {
        this.params = params;
    }

    public LauncherItem createItem(ItemSpec spec) {
        // A layout shortcut always gets key type 2 and no activity name.
        return new StoredItem(spec.packageName, null, new ItemKey(spec.id, 2), spec.label, params);
    }

    /** A row with no shortcut id is an app added to home: its activity whose id the row has, as the drawer gives it (key type 6). */
    public LauncherItem createItem(ItemRow row) {
        // Rows store the user's serial number, which is turned back into a UserHandle here.
        UserHandle user = params.context.getSystemService(UserManager.class).getUserForSerialNumber(row.userSerial);
        for (LauncherActivityInfo app : params.context.getSystemService(LauncherApps.class).getActivityList(row.packageName, user)) {
            // A row with a shortcut id never matches, so the loop only ever finds apps.
            if (row.shortcutId == null && IconPicker.appId(row.packageName, app.getName(), user) == row.id) {
                return new StoredItem(row.packageName, app.getName(), new ItemKey(row.id, 6), row.label, params, user, null);
            }
        }
        // An app that isn't listed now (unavailable) stays an app, its activity looked up when it is tapped.
        return new StoredItem(row.packageName, null, new ItemKey(row.id, row.shortcutId == null ? 6 : 2), row.label, params, user, row.shortcutId);
    }
}
