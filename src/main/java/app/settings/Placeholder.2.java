package app.settings;

/**
 * Empty class with no state or behaviour.
 */
public final class Placeholder {
}
