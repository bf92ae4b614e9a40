package app.settings;

import kotlin.text.StringsKt;

/**
 * Kotlin's substring check.
 */
public final class StringChecks {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // With ignoreCase false the match is case-sensitive. An empty other always matches.
        return StringsKt.contains(text, other, ignoreCase);
    }
}
