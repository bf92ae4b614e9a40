package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import common.LaunchSource;

/** What the options sheet's presenter is given; home fills the parts its rows use. */
public final class OptionsBindings {
    /**
     * Fields start null; only those home fills are set, and reading any other gives null.
     */
    public Backup backup;
    public Statistics statistics;
    public DataHostProvider activityProvider;
    public Reporter reporter;
    public AppUsageNotice appUsageNotice;
    public RetryPolicy retryPolicy;
    public Provider provider;
    public KeyValueStore store;
    public Marker marker;
    public Cache cache;
    public Analytics analytics;
    public SharedPreferences preferences;
    public AppSettings appSettings;
    public Context context;
    public CoroutineHost coroutineHost;
    public DependencyBundle dependencies;
    public Backups backups;
    public AppInfoSource appInfo;
    public ResultHandler resultHandler;
    public LabelSource labelSource;
    public ErrorReporter scope;
    public ErrorNotifier cursor;
    public LaunchSource launchSource;
    public Navigator navigator;
    public OptionFactory factory;
    public Grid grid;
}
