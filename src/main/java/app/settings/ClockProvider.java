package app.settings;

/** What the DI graph builds with ServiceFactory kind 2. */
public class ClockProvider {
    public final KeepAliveSettings clock;

    /**
     * Typed as the base class, so a Clock or any other KeepAliveSettings fits.
     */
    public ClockProvider(KeepAliveSettings clock) {
        this.clock = clock;
    }
}
