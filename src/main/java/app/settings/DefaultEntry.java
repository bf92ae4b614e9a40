package app.settings;

/** The one default entry (DialogActions index 23 gives it for any argument). */
public final class DefaultEntry {
    /**
     * The single instance, so identity comparison is enough.
     */
    public static final DefaultEntry VALUE = new DefaultEntry();

    private DefaultEntry() {
    }
}
