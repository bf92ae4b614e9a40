package app.settings;

import java.util.LinkedHashSet;

/**
 * The host of the launcher's list-state controllers: the ones registered and not yet cancelled.
 */
public class HostImpl extends AppConfig {
    /**
     * Keeps the order controllers were added in, and one added twice appears once.
     */
    public final LinkedHashSet<AbstractStateController> controllers = new LinkedHashSet<>();
}
