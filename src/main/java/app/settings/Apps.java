package app.settings;

/**
 * The launcher's access to the apps and their shortcuts.
 */
public interface Apps {
}
