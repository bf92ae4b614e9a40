package app.settings;

import dralalio.launcher.savesystem.Database;

/**
 * Looks apps up among the stored ones (key type 6).
 */
public final class Sorter {
    public final Database database;
    public final LoaderParams params;

    public Sorter(Database database, LoaderParams params) {
        this.database = database;
        this.params = params;
    }

    /**
     * Returns null when the database has no app with this id; otherwise it returns a StoredItem
     * keyed (id, 6).
     */
    public LauncherItem lookup(int id) {
        ActivityEntry app = database.dao().getApp(id);
        return app == null ? null
                : new StoredItem(app.packageName, app.className, new ItemKey(id, 6), app.label, params);
    }
}
