package app.settings;

import java.util.LinkedHashMap;

/**
 * The prompt dispatcher: a flag sent here is shown while its source says it may show, and taken
 * off otherwise.
 */
public class DatabaseAccess {
    /** The prompts on show, each with the source that builds it, oldest first. */
    public final LinkedHashMap<OnboardingFlag, Object> shown = new LinkedHashMap<>();

    public DatabaseAccess() {
    }

    /** The DI graph's definition (ServiceFactory kind 27), with the appearance's value. */
    public DatabaseAccess(Object value) {
    }

    public void dispatch(OnboardingFlag flag, Object source) {
        if (((VisibilityChecker) source).shouldShow(flag)) {
            shown.put(flag, source);
        } else {
            shown.remove(flag);
        }
    }
}
