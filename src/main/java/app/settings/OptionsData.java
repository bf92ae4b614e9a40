package app.settings;

/** What an options sheet is opened for: the item, from home or the drawer. */
public class OptionsData {
    private final LauncherItem options;

    /**
     * Set once; a sheet opened for another item needs a new OptionsData.
     */
    public OptionsData(LauncherItem options) {
        this.options = options;
    }

    public LauncherItem getOptions() {
        return options;
    }
}
