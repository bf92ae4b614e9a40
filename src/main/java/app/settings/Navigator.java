package app.settings;

/**
 * Tells which screen the launcher shows.
 */
public interface Navigator {
    /**
     * Answers for the moment of the call; a kept result can go stale.
     */
    LauncherScreen currentDestination();
}
