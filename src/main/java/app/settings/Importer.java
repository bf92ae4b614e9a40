package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The importer the DI graph builds (ComponentFactory kind 21). */
public class Importer {
    public final Context context;
    public final ConfigStore config;
    public final SharedPreferences preferences;
    public final Backup2 backup;
    public final Appearance appearance;

    public Importer(Context context, ConfigStore config, SharedPreferences preferences, Backup2 backup, Appearance appearance) {
        this.context = context;
        this.config = config;
        this.preferences = preferences;
        this.backup = backup;
        this.appearance = appearance;
    }
}
