package app.settings;

/**
 * Makes the list-state controllers of the launcher; each controller keeps the one it came from.
 */
public interface ControllerFactory {
}
