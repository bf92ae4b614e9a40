package app.settings;

import kotlinx.serialization.json.internal.StringOpsKt;

/** Writes a string as a quoted, escaped JSON string. */
public final class JsonEscaper {
    private JsonEscaper() {
    }

    public static void appendQuoted(StringBuilder sb, String value) {
        // printQuoted writes both quotes as well as the escapes.
        StringOpsKt.printQuoted(sb, value);
    }
}
