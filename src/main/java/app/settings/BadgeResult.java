package app.settings;

/**
 * A result of a badge query, handed to the listeners of item changes.
 */
public class BadgeResult {
}
