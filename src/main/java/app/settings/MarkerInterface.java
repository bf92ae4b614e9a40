package app.settings;

/**
 * Declares no members.
 */
public interface MarkerInterface {
}
