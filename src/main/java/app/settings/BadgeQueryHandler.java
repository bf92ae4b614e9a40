package app.settings;

import java.util.ArrayList;

/**
 * Keeps the list-state controllers that are registered, the ones badge results are for.
 */
public class BadgeQueryHandler implements ControllerListener, SettingJob {
    /**
     * Kept in registration order; attachController adds each controller at most once.
     */
    public final ArrayList<AbstractStateController> controllers = new ArrayList<>();

    public BadgeQueryHandler() {
    }

    /** The DI graph's definition (ComponentFactory kind 18); the dependencies go unused here. */
    public BadgeQueryHandler(AppSettings scope, Identity identity, Analytics analytics, HomeLayout eventBus, android.content.SharedPreferences preferences) {
    }

    public void attachController(AbstractStateController controller) {
        // Matching uses equals, so attaching the same controller twice keeps one entry.
        if (!this.controllers.contains(controller))
            this.controllers.add(controller);
    }

    public void detachController(AbstractStateController controller) {
        // Detaching a controller that was never attached changes nothing.
        this.controllers.remove(controller);
    }
}
