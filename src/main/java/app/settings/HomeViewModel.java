package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** What the DI graph builds with ServiceFactory kind 7. */
public class HomeViewModel {
    public final Context context;
    public final SharedPreferences preferences;
    public final ConfigStore config;
    public final KeyValueStore keyValueStore;
    public final Logger3 logger;
    public final MessageBus messageBus;
    public final Permissions permissions;
    public final AppUsageHook appUsageHook;

    /**
     * Eight graph dependencies, stored as given; callers must pass them in this order.
     */
    public HomeViewModel(Context context, SharedPreferences preferences, ConfigStore config, KeyValueStore keyValueStore, Logger3 logger, MessageBus messageBus, Permissions permissions, AppUsageHook appUsageHook) {
        this.context = context;
        this.preferences = preferences;
        this.config = config;
        this.keyValueStore = keyValueStore;
        this.logger = logger;
        this.messageBus = messageBus;
        this.permissions = permissions;
        this.appUsageHook = appUsageHook;
    }
}
