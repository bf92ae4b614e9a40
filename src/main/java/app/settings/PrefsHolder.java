/*
 * Holds shared preferences, a config store, a home layout and an extra object together. The
 * database is taken from the layout when the object is built.
 */
package app.settings;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class PrefsHolder {
    public final SharedPreferences prefs;
    public final Database database;
    public final ConfigStore source;
    public final HomeLayout settings;
    public final Object extra;

    public PrefsHolder(
            SharedPreferences prefs,
            ConfigStore source,
            HomeLayout settings,
            Object extra
    ) {
        this.prefs = prefs;
        this.source = source;
        this.extra = extra;
        this.settings = settings;
        // The settings argument must be non-null; the database reference is read once here, so a
        // later change to settings.database is not seen.
        this.database = settings.database;
    }
}
