package app.settings;

/** What an options sheet is opened for: the item, from home or the drawer. */
public class OptionsData {
    private final CoroutineKey options;

    public OptionsData(CoroutineKey options) {
        this.options = options;
    }

    public CoroutineKey getOptions() {
        return options;
    }
}
