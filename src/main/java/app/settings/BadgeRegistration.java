package app.settings;

/**
 * A badge that follows the launcher's state: each time the state changes, the query runs and the
 * callback shows its result.
 */
public final class BadgeRegistration implements Runnable {
    public final BadgeQuery query;
    public final BadgeCallback callback;

    public BadgeRegistration(BadgeQuery query, BadgeCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The query runs on the caller's thread each time, and its result, even null, is passed
        // on.
        this.callback.onBadge(this.query.query());
    }
}
