package app.settings;

/**
 * The data that replaces a corrupt DataStore file.
 */
public final class CorruptionResult {
    public final boolean value;

    /**
     * The whole replacement data is this one boolean.
     */
    public CorruptionResult(boolean value) {
        this.value = value;
    }
}
