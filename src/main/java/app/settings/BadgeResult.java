package app.settings;

/**
 * A result of a badge query, handed to the listeners of item changes.
 */
public class BadgeResult {
    /** Its entries (for the usage breaker: the apps' usage limits). */
    public final java.util.List<Object> entries = new java.util.ArrayList<>();
}
