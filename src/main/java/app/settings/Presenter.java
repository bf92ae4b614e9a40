package app.settings;

/** What the DI graph builds with ServiceFactory kind 6. */
public class Presenter {
    public final Marker marker;
    public final Logger3 logger;
    public final Tracker tracker;

    /**
     * All three dependencies are stored as given; none is checked for null.
     */
    public Presenter(Marker marker, Logger3 logger, Tracker tracker) {
        this.marker = marker;
        this.logger = logger;
        this.tracker = tracker;
    }
}
