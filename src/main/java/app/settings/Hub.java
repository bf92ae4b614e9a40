package app.settings;

/** What the DI graph builds with ServiceFactory kind 14. */
public class Hub {
    public final KeepAliveSettings clock;
    public final GestureService analytics;
    public final SessionStore session;
    public final Logger3 logger;
    public final Remover remover;

    /**
     * Five graph dependencies kept as given; analytics is typed as a GestureService.
     */
    public Hub(KeepAliveSettings clock, GestureService analytics, SessionStore session, Logger3 logger, Remover remover) {
        this.clock = clock;
        this.analytics = analytics;
        this.session = session;
        this.logger = logger;
        this.remover = remover;
    }
}
