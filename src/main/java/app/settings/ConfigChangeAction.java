package app.settings;

/**
 * Runs the onboarding controller's prompt refresh after a config change.
 */
public final class ConfigChangeAction implements Runnable {
    public final OnboardingController controller;
    public final int kind;

    public ConfigChangeAction(OnboardingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this Runnable; the controller is not told which key
        // changed.
        controller.refreshPrompts();
    }
}
