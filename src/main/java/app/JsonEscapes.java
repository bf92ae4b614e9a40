package app;

/** JSON string escapes for the characters below U+0080 that need one (null = none). */
public final class JsonEscapes {
    /**
     * The writer's own array, so both escape exactly the same characters.
     */
    public static final String[] REPLACEMENT_CHARS = app.settings.JsonPathWriter.escapeTable;
}
