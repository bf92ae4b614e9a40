package app.settings;

/**
 * Holds the Pro state the licence check gave.
 */
public class SettingsHolder {
    private final ProState state;

    public SettingsHolder(ProState state) {
        this.state = state;
    }

    public ProState current() {
        return state;
    }
}
