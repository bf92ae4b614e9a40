package app.settings;

/**
 * Identifies one update waiting in an UpdateManager's queue.
 */
public final class UpdateKey {
}
