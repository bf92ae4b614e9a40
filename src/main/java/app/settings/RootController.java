package app.settings;

/**
 * Marks the list-state controller at the root of the launcher's state, the one the others go back
 * to.
 */
public interface RootController {
}
