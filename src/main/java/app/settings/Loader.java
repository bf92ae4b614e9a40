package app.settings;

/**
 * Loads the items of a list-state controller that has a loader of its own.
 */
public interface Loader {
}
