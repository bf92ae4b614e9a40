package app.settings;

/** The indexer the DI graph builds (ComponentFactory kind 7). */
public class Indexer implements Feature01 {
    public final CardActionController settings;
    public final BadgeQuery badgeQuery;
    public final RetryPolicy retryPolicy;

    /**
     * Holds the three parts as given; none is checked for null.
     */
    public Indexer(CardActionController settings, BadgeQuery badgeQuery, RetryPolicy retryPolicy) {
        this.settings = settings;
        this.badgeQuery = badgeQuery;
        this.retryPolicy = retryPolicy;
    }
}
