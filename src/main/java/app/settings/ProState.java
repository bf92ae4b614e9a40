package app.settings;

/**
 * The Pro licence as last checked: enabled when Pro is owned.
 */
public final class ProState {
    /**
     * The value is final, so a changed licence state needs a new ProState.
     */
    public final boolean enabled;

    public ProState(boolean enabled) {
        this.enabled = enabled;
    }
}
