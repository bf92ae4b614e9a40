package app.settings;

/**
 * Builds the prompt for a flag the dispatcher is about to show.
 */
public interface PromptFactory {
    /**
     * Called only while the dispatcher's host is set and not finishing. The context is built on
     * that host.
     */
    TipCard createPrompt(OnboardingFlag descriptor, PromptContext builder);
}
