package app.settings;

/**
 * Joins a prefix and a number: format("mp4a.40.", 2) gives "mp4a.40.2".
 */
public final class MessageFormatter {
    public static String format(String prefix, int value) {
        // No separator is added, so the prefix must end in its own dot: format("mp4a.40", 2) gives
        // "mp4a.402".
        return prefix + value;
    }
}
