package app.settings;

/**
 * Tells the prompt dispatcher whether a flag's prompt may show now.
 */
public interface VisibilityChecker {
    /**
     * Returning false holds back the flag's prompt at this moment.
     */
    boolean shouldShow(OnboardingFlag descriptor);
}
