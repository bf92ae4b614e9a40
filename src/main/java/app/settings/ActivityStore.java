package app.settings;

import dralalio.launcher.savesystem.Database;

/** Writes the stored apps: save (insert or replace), a custom icon's update, a package's removal. */
public final class ActivityStore {
    public final Database database;

    public ActivityStore(Database database) {
        this.database = database;
    }

    public void save(ActivityEntry entry) {
        database.dao().saveApp(entry);
    }

    public void update(IconEntity icon) {
        database.dao().updateIcon(icon);
    }

    public void remove(ItemKey key) {
        // Only the key's package name reaches the DAO; its other fields are not passed.
        database.dao().removeApps(key.packageName);
    }
}
