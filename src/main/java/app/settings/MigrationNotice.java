package app.settings;

import android.content.SharedPreferences;
import common.LaunchSource;
import android.content.DialogInterface;
import android.os.Handler;

import coil.memory.MemoryCache;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import dralalio.launcher.text.ClockStyle;

/**
 * The clock settings screen's presenter: the Pro state that gates the clock styles, the handler
 * its deferred work runs on, and the preferences the chosen style is stored in.
 */
public class MigrationNotice {
    public Object settings;
    public Handler handler;
    public SharedPreferences preferences;
    /** Run when a Pro-only choice is made without Pro (opens the Pro offer). */
    public Runnable proRequired;
    public CoroutineScope scope;
    /** The settings switches' parts (ToggleHandler): image cache, refreshed source, change listener. */
    public MemoryCache cache;
    public Refreshable source;
    public Runnable listener;
    public final MutableStateFlow<Boolean> showBattery = StateFlowKt.MutableStateFlow(false);
    /** The home view table's clock style, and the style shown when none is stored. */
    public final MutableStateFlow<ClockStyle> viewTable = StateFlowKt.MutableStateFlow(null);
    public int defaultClockStyle;
    /** The feature notice's parts (ViewClickAction): who hears the permission answer, who checks it, its dialog. */
    public final Listeners provider = new Listeners();
    public FeaturePermission permissionChecker;
    public LauncherScope queryHandler;
    public DialogInterface host;
    public boolean enabled;
    public final MutableStateFlow<Boolean> featureOn = StateFlowKt.MutableStateFlow(false);
    /** The clock widget preview's parts (ClockWidgetCallback): its screen, the launcher state, the clock, its font. */
    public boolean busy;
    public LauncherState notice;
    public SettingsHolder settingsHolder;
    public ActionHost screen;
    public EventLogger instance;
    public AppInfo owner;
    public AppStarter starter;
    public ClockState clockState;
    public SearchIndex index;

    /**
     * Leaves every field null, false or zero except the flows and provider.
     */
    public MigrationNotice() {
    }

    /** The billing client the notice was built with. */
    public BillingService billing;

    /**
     * The presenter ViewModelFactory builds for a notice: of its shared dependencies it keeps the
     * launcher state, the app's scope, the preferences, the Pro state, billing and the event log
     * (the others are not kept).
     */
    public MigrationNotice(LauncherState notice, AppSettings repository, SharedPreferences preferences, CoroutineHost uiManager, KeepAliveSettings dialogFactory, KeyValueStore keyValueStore, Marker uiController, BillingService billing, EventTracker eventTracker, CardActionController resultsHost, ConfirmButton confirmButton, AppConfig timer, ResourceProvider resourceProvider, AnalyticsTracker tracker, CrashReporter errorReporter, Appearance settingsStore, AppUsageNotice themeProvider, ResultHandler resultHandler, Rotation mode, LaunchSource source, AppContext context, Cache presenter) {
        this.notice = notice;
        // The AppSettings passed in must also be a CoroutineScope, or this cast throws
        // ClassCastException.
        this.scope = (CoroutineScope) repository;
        this.preferences = preferences;
        // Only six of the parameters are kept; the rest are dropped here.
        this.settings = keyValueStore;
        this.billing = billing;
        // The AppContext must also be an EventLogger, or this cast throws.
        this.instance = (EventLogger) context;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public ClockStyle showClockStyle(int id) {
        // A new ClockStyle for each call; nothing is stored.
        return new ClockStyle(id);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shows the style on the view table and stores it, where the style rows read it back.
     */
    public void saveClockStyle(ClockStyle clockStyle) {
        // The flow is set before the write, so the view changes at once while apply() stores the
        // value in the background.
        viewTable.setValue(clockStyle);
        // This key must match the one the style rows read back.
        preferences.edit().putInt("dralalio.launcher.key.CLOCK_STYLE", clockStyle.id).apply();
    }
}
