package app.settings;

/** What the DI graph builds with ServiceFactory kind 2. */
public class ClockProvider {
    public final Clock2 clock;

    public ClockProvider(Clock2 clock) {
        this.clock = clock;
    }
}
