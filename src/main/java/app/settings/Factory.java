package app.settings;

/**
 * Makes a list-state controller's child controllers, for a controller that has them.
 */
public interface Factory {
}
