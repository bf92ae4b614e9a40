package app.settings;

/** The arguments of an options sheet: what it is opened for, and whether a pending load is due. */
public final class OptionsArgs {
    public final OptionsData data;
    /**
     * Starts false.
     */
    public boolean pendingLoad;

    public OptionsArgs(OptionsData data) {
        this.data = data;
    }
}
