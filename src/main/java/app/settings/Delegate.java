package app.settings;

/**
 * Declares no members, so any object can implement it.
 */
public interface Delegate {
}
