package app.settings;

import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcut picker (ShortcutPreviewLambda): its settings, the app shown open (appInfo), and the
 * shortcuts LauncherApps gives, grouped by app; a click keeps the picked shortcut.
 */
public final class ShortcutPreviewHost {
    public final Context context;
    public final Object settings;
    /**
     * Null until an app is opened; the picker sets it to a package name.
     */
    public Object appInfo;
    public final List<ShortcutGroup> groups = new ArrayList<>();
    public LauncherItem picked;

    public ShortcutPreviewHost(Context context, PrefsSource settings, LoaderParams params) {
        this.context = context;
        this.settings = settings;
        // Queried once, in the constructor and on its thread. Only the current user's shortcuts
        // are listed.
        LauncherTaskContinuation.LauncherAppsRepository apps = new LauncherTaskContinuation.LauncherAppsRepository(context);
        // A LinkedHashMap, so groups keep the order in which their first shortcut appeared.
        java.util.Map<String, ShortcutGroup> byApp = new java.util.LinkedHashMap<>();
        for (ShortcutData shortcut : LauncherTaskContinuation.LauncherAppsRepository.queryShortcuts(apps, apps.launcherApps, null, Process.myUserHandle(), null, 0)) {
            String app = shortcut.getPackageName();
            ShortcutGroup group = byApp.get(app);
            // The first shortcut of a package makes its group.
            if (group == null) {
                byApp.put(app, group = new ShortcutGroup(app, context));
                groups.add(group);
            }
            // Keyed by the shortcut's package and id.
            group.items.add(new StoredItem(app, null, new ItemKey(StoredItemBatch.shortcutItemId(app, shortcut.getShortcutId()), 2), shortcut.getShortLabel(), params,
                    Process.myUserHandle(), shortcut.getShortcutId()));
        }
    }

    public void onClickShortcutPreviewHsi(LauncherItem shortcut) {
        // The last click wins.
        picked = shortcut;
    }
}
