package app.settings;

/** Options opened from the floating button. */
public final class FabOptions extends OptionsData {
    public FabOptions(CoroutineKey options) {
        super(options);
    }
}
