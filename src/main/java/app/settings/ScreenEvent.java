package app.settings;

/** The work a sign-in loading prompt posts while it shows (PromptHolder.post). */
public final class ScreenEvent {
    /**
     * Nothing is stored, so all instances are alike.
     */
    public ScreenEvent(int kind, int defaults, Object unused) {
    }
}
