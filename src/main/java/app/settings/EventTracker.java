package app.settings;

/**
 * The badge a notice leaves behind once dismissed: its query and where it shows.
 */
public class EventTracker {
    public final BadgeQuery query;
    public final BadgeCallback callback;

    /**
     * Both are kept as given; neither is checked for null.
     */
    public EventTracker(BadgeQuery query, BadgeCallback callback) {
        this.query = query;
        this.callback = callback;
    }
}
