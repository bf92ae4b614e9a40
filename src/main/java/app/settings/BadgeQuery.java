package app.settings;

/**
 * Works out a badge from the launcher's current state.
 */
public interface BadgeQuery {
    /**
     * Runs each time a registration runs; the callback gets its result unchanged.
     */
    BadgeResult query();
}
