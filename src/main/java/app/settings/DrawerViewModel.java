package app.settings;

import android.content.SharedPreferences;

/** What the DI graph builds with ServiceFactory kind 9. */
public class DrawerViewModel {
    /**
     * Every dependency is final and stored as given; none is checked for null.
     */
    public final KeyValueStore keyValueStore;
    public final Marker marker;
    public final AppList appList;
    public final Logger3 logger;
    public final Bookmarks bookmarks;
    public final KeepAliveSettings clock2;
    public final GestureService analytics;
    public final Remover remover;
    public final Tracker tracker;
    public final MessageBus messageBus;
    public final SessionStore session;
    public final Tasks tasks;
    public final Clock clock;
    public final Menu menu;
    public final DialogCreator dialogCreator;
    public final Backup backup;
    public final SharedPreferences preferences;
    public final AppSettings scope;
    public final Updates updates;

    /**
     * Arguments are positional, so their order must match the caller's; several field names differ
     * from their types, e.g. clock2 holds KeepAliveSettings, analytics a GestureService and scope
     * AppSettings.
     */
    public DrawerViewModel(KeyValueStore keyValueStore, Marker marker, AppList appList, Logger3 logger, Bookmarks bookmarks, KeepAliveSettings clock2, GestureService analytics, Remover remover, Tracker tracker, MessageBus messageBus, SessionStore session, Tasks tasks, Clock clock, Menu menu, DialogCreator dialogCreator, Backup backup, SharedPreferences preferences, AppSettings scope, Updates updates) {
        this.keyValueStore = keyValueStore;
        this.marker = marker;
        this.appList = appList;
        this.logger = logger;
        this.bookmarks = bookmarks;
        this.clock2 = clock2;
        this.analytics = analytics;
        this.remover = remover;
        this.tracker = tracker;
        this.messageBus = messageBus;
        this.session = session;
        this.tasks = tasks;
        this.clock = clock;
        this.menu = menu;
        this.dialogCreator = dialogCreator;
        this.backup = backup;
        this.preferences = preferences;
        this.scope = scope;
        this.updates = updates;
    }
}
