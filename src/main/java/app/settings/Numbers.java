package app.settings;

import kotlin.text.StringsKt;

/**
 * Kotlin's number parsing.
 */
public final class Numbers {
    public static Integer parseIntOrNull(String text) {
        // Gives null for empty, non-numeric or out-of-int-range text instead of throwing.
        return StringsKt.toIntOrNull(text);
    }
}
