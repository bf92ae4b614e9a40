package app.settings;

/** Options opened from the floating button. */
public final class FabOptions extends OptionsData {
    /**
     * Adds nothing to OptionsData; the options pass straight through.
     */
    public FabOptions(LauncherItem options) {
        super(options);
    }
}
