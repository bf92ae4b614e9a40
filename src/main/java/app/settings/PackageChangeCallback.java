package app.settings;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import dralalio.launcher.ui.AppDependencyFactory;
import dralalio.launcher.ui.HomeActivity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Home's watch on the installed apps: a package added, changed or removed, or its shortcuts
 * changed, is synced into the stored apps and shortcuts, and home reloads.
 */
public final class PackageChangeCallback extends LauncherApps.Callback {
    public final HomeActivity home;
    public final ActivityInfoSync sync;

    public PackageChangeCallback(HomeActivity home) {
        this.home = home;
        Cache cache = AppDependencyFactory.get(Cache.class);
        AppHost host = new AppHost(home.getPackageManager(), cache, new ActivityLister(home.getSystemService(LauncherApps.class)), home.items, home.items.db);
        this.sync = new ActivityInfoSync(host, new ActivityCache(home.items.db), null,
                home.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle()), new ActivityStore(home.items.db));
    }

    private void changed(UserHandle user, String... packageNames) {
        // Items are keyed by the user's serial number, so each package is synced under that user.
        long serial = home.getSystemService(UserManager.class).getSerialNumberForUser(user);
        LauncherTaskContinuation.ShortcutUpdateTask task = new LauncherTaskContinuation.ShortcutUpdateTask();
        // A linked set collapses repeated package names into one key and keeps their order.
        task.packages = new LinkedHashSet<>();
        for (String packageName : packageNames) {
            // Each package's activities are synced before the shortcut task below reads them.
            sync.updateActivities(new ActivityRequest(packageName, serial));
            task.packages.add(new LauncherTaskContinuation.PackageUserKey(packageName, serial));
        }
        // The stored shortcuts of the packages follow the system's, in one transaction.
        task.shortcutDao = home.items.db.dao();
        task.userCache = sync.host.cache;
        task.appSource = new LauncherTaskContinuation.LauncherAppsRepository(home);
        task.shortcutMapper = new LauncherTaskContinuation.ShortcutMapper();
        home.items.db.runInTransaction(() -> {
            // Kind 28 runs the shortcut update, and the batch edits home's items.
            new LauncherTaskContinuation(28, task).invoke(new StoredItemBatch(home.items));
        });
        // The sorted cache is dropped before the reload, so home reads the changed items.
        home.items.clearSortedCache();
        home.loadHome();
    }

    /**
     * Refreshes the labels or icons (mode) of the stored apps, shortcuts and widgets in one
     * transaction, and home reloads.
     */
    public void refresh(LauncherTaskContinuation.RefreshMode mode) {
        LauncherTaskContinuation.IconRefreshTask task = new LauncherTaskContinuation.IconRefreshTask();
        task.database = home.items.db;
        task.appSource = new LauncherTaskContinuation.LauncherAppsRepository(home);
        task.iconDependencies = new LauncherTaskContinuation.IconDependencies();
        // Taken once, so every item refreshed in this pass shares one time.
        task.refreshTime = System.currentTimeMillis();
        task.mode = mode;
        task.users = sync.host.cache;
        // No labels are supplied from here.
        task.labelSource = Collections.emptyMap();
        task.iconMetaCache = new LauncherTaskContinuation.IconMetaCacheImpl();
        // Nothing is done for shortcut icons here.
        task.shortcutIconCache = () -> { };
        task.itemRepository = home.items;
        home.items.db.runInTransaction(() -> {
            new LauncherTaskContinuation(18, task).invoke(new StoredItemBatch(home.items));
        });
        home.items.clearSortedCache();
        home.loadHome();
    }

    @Override
    public void onShortcutsChanged(String packageName, List<ShortcutInfo> shortcuts, UserHandle user) {
        // The whole package is synced again, not only the given shortcuts.
        changed(user, packageName);
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        // The app's items leave home and the stored shortcuts.
        for (Object item : home.items.copyShortcuts()) {
            // The match uses the removed package under this user's handle.
            if (Codec.isMatch(((LauncherItem) item).appInfo, new AppInfo(packageName, user))) {
                new StoredItemBatch(home.items).removeItem(((LauncherItem) item).itemKey);
            }
        }
        // Items are removed before the sync and reload, so the reloaded home no longer shows them.
        changed(user, packageName);
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        changed(user, packageName);
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        changed(user, packageName);
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        // Whether the packages are being replaced makes no difference: each one is synced.
        changed(user, packageNames);
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        changed(user, packageNames);
    }
}
