package app.settings;

/**
 * Names one list state of the launcher; controllers with the same key are equal.
 */
public interface StateKey {
}
