package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The exporter the DI graph builds (ComponentFactory kind 24). */
public class Exporter {
    public final Context context;
    public final SharedPreferences preferences;
    public final Palette palette;
    public final KeyValueStore keyValueStore;

    /**
     * All four dependencies are stored as given; none is checked for null or copied.
     */
    public Exporter(Context context, SharedPreferences preferences, Palette palette, KeyValueStore keyValueStore) {
        this.context = context;
        this.preferences = preferences;
        this.palette = palette;
        this.keyValueStore = keyValueStore;
    }
}
