/*
 * Reconciles one package's activities for one user between the cached entries and the list the
 * launcher service reports now. updateActivities fills a map keyed by activity class name, first
 * from the launcher list and then from the cache, so each key holds a stored entry, a launcher
 * entry, or both. Each pair is then handled. If both are present, the entry is rebuilt and saved
 * unless the matcher rejects it. A stored-only entry is removed, and a launcher-only activity is
 * saved as a new placeholder. The entries map is an instance field that each call clears and
 * reuses, so calls on one instance must not overlap.
 */
package app.settings;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ActivityInfoSync {
    public final AppHost host;
    public final ActivityCache cache;
    public final IconLoader iconLoader;
    public final long userSerial;
    public final ActivityStore store;
    /**
     * Built on the first getValue() inside the loop, so a call that only removes entries never
     * constructs the factory.
     */
    public final kotlin.Lazy iconFactory;
    /**
     * Activity class name to ActivityPair; insertion order puts launcher activities first, then
     * cache-only ones.
     */
    public final LinkedHashMap entries;

    public ActivityInfoSync(
            AppHost host, ActivityCache cache, IconLoader iconLoader, long userSerial,
            ActivityStore store) {
        this.host = host;
        this.cache = cache;
        this.iconLoader = iconLoader;
        this.userSerial = userSerial;
        this.store = store;
        this.iconFactory = Lazies.lazy(3, new IconFactorySupplier(7, host));
        this.entries = new LinkedHashMap();
    }

    public final void updateActivities(ActivityRequest request) {
        // Without a package there is nothing to sync: a null name would list every app.
        if (request.packageName == null) {
            return;
        }
        AppHost host = this.host;
        PackageInfo packageInfo = Assertions.findPackageInfo(host.packageManager, request.packageName);
        UserHandle user = host.cache.getUser(request.userSerial);
        AppInfo appInfo = new AppInfo(request.packageName, user);
        // Drops the pairs from the previous call so they are not processed again.
        this.entries.clear();
        ArrayList activities =
                this.cache.getActivities(request.packageName, request.userSerial);
        List activityList =
                host.launcherApps
                        .getActivityList(request.packageName, user);
        // Launcher activities go in first with no stored side.
        for (Object o : activityList) {
            LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) o;
            this.entries.put(launcherActivityInfo.getComponentName().getClassName(),
                    new ActivityPair(null, launcherActivityInfo));
        }
        // Cached entries attach to the matching launcher pair or add a cache-only pair; e.g.
        // launcher A,B and cache B,C give A launcher-only, B both, C stored-only.
        for (Object o2 : activities) {
            ActivityEntry activityEntry = (ActivityEntry) o2;
            String className = activityEntry.className;
            ActivityPair activityPair = (ActivityPair) this.entries.get(className);
            if (activityPair != null) {
                activityPair.stored = activityEntry;
            } else {
                this.entries.put(className, new ActivityPair(activityEntry, null));
            }
        }
        // For the example above: A gets a placeholder saved, B is rebuilt and saved, C is removed.
        for (Object o3 : this.entries.values()) {
            ActivityPair activityPair2 = (ActivityPair) o3;
            ActivityEntry activityEntry2 = activityPair2.stored;
            LauncherActivityInfo launcherInfo = activityPair2.launcher;
            kotlin.Lazy iconFactory = this.iconFactory;
            ActivityStore activityStore = this.store;
            if (activityEntry2 != null && launcherInfo != null) {
                // The match check runs only when package info was found; with null package info
                // the entry is always rebuilt.
                if (packageInfo != null) {
                    // A rejected pair is logged and skipped, leaving its stored entry as it was.
                    if (!ActivityMatcher.matches(
                            launcherInfo, activityEntry2, packageInfo, appInfo.user,
                            this.iconLoader, this.userSerial, true)) {
                        AppLog.logger.log(
                                NotificationHelper.buildMessage(new StringBuilder(
                                        "Skipping update of an activity of "), appInfo.packageName,
                                        "."));
                        continue;
                    }
                }
                ActivityEntry updatedEntry = ((IconFactory) iconFactory.getValue()).createEntry(
                        launcherInfo, packageInfo, activityEntry2, false);
                LogSink logSink = AppLog.logger;
                logSink.log("update " + updatedEntry.label + ": flags=" + activityEntry2.flags + "->" +
                        updatedEntry.flags);
                // Collects the shortcut items whose app info matches this package and user; their
                // icon rows are updated below.
                ArrayList itemsWithAppInfo = this.host.items.copyShortcuts();
                ArrayList arrayList = new ArrayList();
                for (Object o4 : itemsWithAppInfo) {
                    if (Codec.isMatch(((LauncherItem) o4).appInfo, appInfo)) {
                        arrayList.add(o4);
                    }
                }
                // A transaction is opened only when there are matching items; otherwise the save
                // below runs outside one.
                if (!arrayList.isEmpty()) {
                    this.host.transaction.begin();
                }
                try {
                    IconDao dao = this.host.database.dao();
                    for (Object o5 : arrayList) {
                        IconEntity iconEntityByPackage = dao.findIcon(((LauncherItem) o5).key.packageName);
                        if (iconEntityByPackage != null) {
                            // Clears the cached icon bytes of the row before writing it back.
                            iconEntityByPackage.data = new byte[0];
                            activityStore.update(iconEntityByPackage);
                        }
                    }
                    activityStore.save(updatedEntry);
                    // Commit happens only after every icon update and the save succeed; the
                    // finally block ends the transaction even when one throws.
                    if (!arrayList.isEmpty()) {
                        this.host.transaction.commit();
                    }
                } finally {
                    if (!arrayList.isEmpty()) {
                        this.host.transaction.end();
                    }
                }
            } else if (activityEntry2 != null) {
                // Stored entry with no launcher activity left: removed from the store.
                activityStore.remove(new ItemKey(activityEntry2.packageName, 0));
            } else if (launcherInfo != null) {
                ActivityEntry createPlaceholder = ((IconFactory) iconFactory.getValue())
                        .createPlaceholder(launcherInfo,
                                packageInfo, 0, true);
                activityStore.save(createPlaceholder);
            } else {
                // Cannot be reached from the map built above, since every pair gets at least one
                // side set.
                throw new SwitchCaseException(activityPair2);
            }
        }
    }
}
