package app.settings;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;

/** The stored apps (activities) of a package and user. */
public final class ActivityCache {
    public final Database database;

    public ActivityCache(Database database) {
        this.database = database;
    }

    public ArrayList getActivities(String packageName, long userSerial) {
        // Copied into a new list, so callers may change it without touching what the DAO returned.
        return new ArrayList(database.dao().getActivities(packageName, userSerial));
    }
}
