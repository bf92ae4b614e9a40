package app.settings;

/** The spinning progress indicator a loading prompt shows (PromptHolder.setProgress). */
public final class SpinnerAction {
    /**
     * Keeps no state, so any two instances behave alike.
     */
    public SpinnerAction(int kind, int defaults, Object unused) {
    }
}
