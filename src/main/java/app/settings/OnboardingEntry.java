package app.settings;

/**
 * A pair: an onboarding prompt's flag bit (id) and the prompt it stands for.
 */
public final class OnboardingEntry {
    public final Object id;
    public final Object flag;
    /** The flag under ActionFunction kind 1's name. */
    public final Object progress;

    public OnboardingEntry(Object id, Object flag) {
        this.id = id;
        this.flag = flag;
        // progress is the same reference as flag; both are final, so they always stay equal.
        this.progress = flag;
    }
}
