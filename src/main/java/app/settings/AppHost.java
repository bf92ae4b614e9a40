package app.settings;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/** What the app sync works with: packages, users, LauncherApps, the home items and the database. */
public final class AppHost {
    public final PackageManager packageManager;
    public final Cache cache;
    public final ActivityLister launcherApps;
    public final ItemRepository items;
    public final Database database;
    public final DbTransaction transaction;

    public AppHost(PackageManager packageManager, Cache cache, ActivityLister launcherApps, ItemRepository items, Database database) {
        this.packageManager = packageManager;
        this.cache = cache;
        this.launcherApps = launcherApps;
        this.items = items;
        this.database = database;
        // Built on the same database passed in, so transactions and direct access use one
        // database.
        this.transaction = new DbTransaction(database);
    }
}
