package app.settings;

/** What the DI graph builds with ServiceFactory kind 18. */
public class StatsProvider {
    public final AppSettings scope;
    public final RemoteConfig analytics;
    public final CoroutineHost coroutineHost;
    public final Statistics statistics;
    public final Reporter reporter;

    /**
     * Keeps each dependency as ServiceFactory kind 18 passes it; none is checked for null.
     */
    public StatsProvider(AppSettings scope, RemoteConfig analytics, CoroutineHost coroutineHost, Statistics statistics, Reporter reporter) {
        this.scope = scope;
        this.analytics = analytics;
        this.coroutineHost = coroutineHost;
        this.statistics = statistics;
        this.reporter = reporter;
    }
}
