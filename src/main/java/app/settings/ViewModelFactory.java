/*
 * Holds twenty-one collaborators captured at construction and uses them to build MigrationNotice
 * instances. createNotice passes the given LauncherState first and then every stored field in
 * declaration order. As a result, each notice it returns shares the same collaborator objects and
 * differs only in its state. The factory keeps no other state and creates nothing until
 * createNotice is called, so one instance can build any number of notices.
 */
package app.settings;

import android.content.SharedPreferences;
import common.LaunchSource;

public final class ViewModelFactory {

    public final AppSettings repository;
    public final SharedPreferences preferences;
    public final CoroutineHost uiManager;
    public final KeepAliveSettings dialogFactory;
    public final KeyValueStore keyValueStore;
    public final Marker uiController;
    public final BillingService billing;
    public final EventTracker eventTracker;
    public final CardActionController resultsHost;
    public final ConfirmButton confirmButton;
    public final AppConfig timer;
    public final ResourceProvider resourceProvider;
    public final AnalyticsTracker tracker;
    public final CrashReporter errorReporter;
    public final Appearance settingsStore;
    public final AppUsageNotice themeProvider;
    public final ResultHandler resultHandler;
    public final Rotation mode;
    public final LaunchSource source;
    public final AppContext context;
    public final Cache presenter;

    /**
     * The constructor only stores references and checks nothing, so a null argument is kept and
     * reaches every notice built later.
     */
    public ViewModelFactory(AppSettings repository, SharedPreferences preferences, CoroutineHost uiManager, KeepAliveSettings dialogFactory, KeyValueStore keyValueStore, Marker uiController, BillingService billing, EventTracker eventTracker, CardActionController resultsHost, ConfirmButton confirmButton, AppConfig timer, ResourceProvider resourceProvider, AnalyticsTracker tracker, CrashReporter errorReporter, Appearance settingsStore, AppUsageNotice themeProvider, ResultHandler resultHandler, Rotation mode, LaunchSource source, AppContext context, Cache presenter) {
        this.repository = repository;
        this.preferences = preferences;
        this.uiManager = uiManager;
        this.dialogFactory = dialogFactory;
        this.keyValueStore = keyValueStore;
        this.uiController = uiController;
        this.billing = billing;
        this.eventTracker = eventTracker;
        this.resultsHost = resultsHost;
        this.confirmButton = confirmButton;
        this.timer = timer;
        this.resourceProvider = resourceProvider;
        this.tracker = tracker;
        this.errorReporter = errorReporter;
        this.settingsStore = settingsStore;
        this.themeProvider = themeProvider;
        this.resultHandler = resultHandler;
        this.mode = mode;
        this.source = source;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Arguments must line up position by position with the MigrationNotice constructor. If two of
     * its parameters share a type, swapping them would still compile but wire the wrong object.
     * Every call creates a new notice, and the collaborators are shared rather than copied.
     */
    public final MigrationNotice createNotice(LauncherState notice)
    {
        return new MigrationNotice(notice, repository, preferences, uiManager, dialogFactory, keyValueStore, uiController, billing, eventTracker, resultsHost, confirmButton, timer, resourceProvider, tracker, errorReporter, settingsStore, themeProvider, resultHandler, mode, source, context, presenter);
    }
}
