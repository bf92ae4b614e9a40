package app.settings;

/**
 * Identifies one job a JobTracker follows.
 */
public final class JobKey {
}
