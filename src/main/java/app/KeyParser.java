package app;

import java.util.Arrays;

/** Splits a key path into its dot-separated parts. */
public final class KeyParser {
    public static Object parse(String path) {
        // Regex split on an escaped dot; trailing empty parts drop, so "a.b." gives [a, b].
        return Arrays.asList(path.split("\\."));
    }
}
