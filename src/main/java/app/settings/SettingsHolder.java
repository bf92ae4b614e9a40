package app.settings;

/**
 * Holds the Pro state the licence check gave.
 */
public class SettingsHolder extends KeyValueStore {
    /** Told when the Pro state changes. */
    public final java.util.List<Refreshable> listeners = new java.util.ArrayList<>();

    private final ProState state;
    private final SessionStore session;

    public SettingsHolder(ProState state) {
        this.state = state;
        // There is no session here, so current() returns this fixed state.
        this.session = null;
    }

    /** The DI graph's definition (ComponentFactory kind 9): Pro is on once a purchase is verified. */
    public SettingsHolder(SessionStore session, ConfigStore config) {
        this.state = null;
        // There is no fixed state here, so current() reads the session's flag.
        this.session = session;
    }

    /** The Pro state as a flag. */
    public BooleanState proSettings() {
        BooleanState settings = new BooleanState();
        // A snapshot: later Pro changes do not update the returned object.
        settings.enabled = current().enabled;
        return settings;
    }

    /** Whether the maker has an autostart screen to send the user to. */
    public BooleanState autostartIntent() {
        BooleanState autostart = new BooleanState();
        autostart.enabled = AutostartHelper.autostartIntent() != null;
        return autostart;
    }

    public ProState current() {
        // Reads the volatile flag on each call, so a new verification shows on the next call.
        return session != null ? new ProState(session.proVerified) : state;
    }
}
