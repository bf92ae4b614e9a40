package app.settings;

/**
 * Holds the Pro state the licence check gave.
 */
public class SettingsHolder extends KeyValueStore {
    /** Told when the Pro state changes. */
    public final java.util.List<Refreshable> listeners = new java.util.ArrayList<>();

    private final ProState state;

    public SettingsHolder(ProState state) {
        this.state = state;
    }

    /** The DI graph's definition (ComponentFactory kind 9): no Pro state until the licence check gives one. */
    public SettingsHolder(SessionStore session, ConfigStore config) {
        this(new ProState(false));
    }

    /** The Pro state as a flag. */
    public BooleanState proSettings() {
        BooleanState settings = new BooleanState();
        settings.enabled = state.enabled;
        return settings;
    }

    /** Whether the maker has an autostart screen to send the user to. */
    public BooleanState autostartIntent() {
        BooleanState autostart = new BooleanState();
        autostart.enabled = AutostartHelper.autostartIntent() != null;
        return autostart;
    }

    public ProState current() {
        return state;
    }
}
