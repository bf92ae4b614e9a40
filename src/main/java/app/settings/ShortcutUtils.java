package app.settings;

/**
 * A final class with no members.
 */
public final class ShortcutUtils {
}
