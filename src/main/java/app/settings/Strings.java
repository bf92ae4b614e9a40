package app.settings;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers.
 */
public final class Strings {
    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static int indexOf(CharSequence text, char c, int start, boolean ignoreCase, int defaults) {
        // defaults is not passed on. The result is -1 when c is not found from start.
        return StringsKt.indexOf(text, c, start, ignoreCase);
    }
}
