package app.settings;

/** The settings store as the options sheet reads it: whether Pro is on. */
public class SettingsImpl extends SettingsHolder {
    public SettingsImpl(ProState state) {
        super(state);
    }

    /** The Pro state of the session (SettingsHolder's). */
    public SettingsImpl(SessionStore session) {
        // The session's verified flag decides isProEnabled; config is passed as null.
        super(session, null);
    }

    public boolean isProEnabled() {
        return current().enabled;
    }
}
