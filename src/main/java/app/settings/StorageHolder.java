package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The storage holder the DI graph builds (ComponentFactory kind 20). */
public class StorageHolder implements Feature51 {
    public final Context context;
    public final SharedPreferences preferences;
    public final KeyValueStore keyValueStore;
    public final Clock clock;
    public final ConfigStore config;

    /**
     * Keeps the five dependencies as ComponentFactory kind 20 passes them, without null checks.
     */
    public StorageHolder(Context context, SharedPreferences preferences, KeyValueStore keyValueStore, Clock clock, ConfigStore config) {
        this.context = context;
        this.preferences = preferences;
        this.keyValueStore = keyValueStore;
        this.clock = clock;
        this.config = config;
    }
}
