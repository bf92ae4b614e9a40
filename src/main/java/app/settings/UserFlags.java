package app.settings;

/**
 * The account's user flags; enabled (the first) opens the internal secret commands.
 */
public final class UserFlags {
    /**
     * Set once from the first constructor argument and never changed.
     */
    public final boolean enabled;

    public UserFlags(boolean enabled, boolean second, boolean third) {
        this.enabled = enabled;
    }
}
