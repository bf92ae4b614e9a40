package app.settings;

/** The settings store as the options sheet reads it: whether Pro is on. */
public class SettingsImpl extends SettingsHolder {
    public SettingsImpl(ProState state) {
        super(state);
    }

    public boolean isProEnabled() {
        return current().enabled;
    }
}
