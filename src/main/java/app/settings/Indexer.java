package app.settings;

/** The indexer the DI graph builds (ComponentFactory kind 7). */
public class Indexer implements Feature01 {
    public final AppSettings2 settings;
    public final BadgeQuery badgeQuery;
    public final RetryPolicy retryPolicy;

    public Indexer(AppSettings2 settings, BadgeQuery badgeQuery, RetryPolicy retryPolicy) {
        this.settings = settings;
        this.badgeQuery = badgeQuery;
        this.retryPolicy = retryPolicy;
    }
}
