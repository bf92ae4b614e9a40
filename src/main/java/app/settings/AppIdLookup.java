package app.settings;

import dralalio.launcher.savesystem.Database;

/** The stored apps' ids by package. */
public final class AppIdLookup {
    public final Database database;

    public AppIdLookup(Database database) {
        this.database = database;
    }

    /** The id of the package's stored app, or -1 when it has none. */
    public long findId(String packageName) {
        Long id = database.notificationDao().findAppId(packageName);
        // Unboxing a null would throw, so a package with no stored app maps to -1.
        return id == null ? -1L : id;
    }
}
