package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The sync pager the DI graph builds (ComponentFactory kind 10) from its eight dependencies. */
public class SyncPager implements Feature27 {
    public final Pager pager;
    public final AppSettings scope;
    public final SharedPreferences preferences;
    public final Context context;
    public final Fetcher fetcher;
    public final ConfigStore config;
    public final HomeLayout eventBus;
    public final MessageBus messageBus;

    /**
     * Each dependency is kept as the graph passes it, in the same order; nothing is checked for
     * null, and the references are stored, not copied.
     */
    public SyncPager(Pager pager, AppSettings scope, SharedPreferences preferences, Context context, Fetcher fetcher, ConfigStore config, HomeLayout eventBus, MessageBus messageBus) {
        this.pager = pager;
        this.scope = scope;
        this.preferences = preferences;
        this.context = context;
        this.fetcher = fetcher;
        this.config = config;
        this.eventBus = eventBus;
        this.messageBus = messageBus;
    }
}
