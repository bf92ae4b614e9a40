package app.settings;

/**
 * Builds the prompt for a flag the dispatcher is about to show.
 */
public interface PromptFactory {
    Dialog2 createPrompt(OnboardingFlag descriptor, PromptContext builder);
}
