package app.settings;

import java.util.ArrayList;

/**
 * Keeps the list-state controllers that are registered, the ones badge results are for.
 */
public class BadgeQueryHandler implements ControllerListener {
    public final ArrayList<AbstractStateController> controllers = new ArrayList<>();

    public void attachController(AbstractStateController controller) {
        if (!this.controllers.contains(controller))
            this.controllers.add(controller);
    }

    public void detachController(AbstractStateController controller) {
        this.controllers.remove(controller);
    }
}
