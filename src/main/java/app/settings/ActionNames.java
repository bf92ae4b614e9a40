package app.settings;

/**
 * Reads a command under one of its readings (CommandSpec.SHORTCUT or SHARE) once that reading's
 * word is cut off its end.
 */
public final class ActionNames {
    /** Drops the dot left between the command and the cut-off word. */
    public static String strip(String name, CommandSpec reading) {
        // Removes one trailing dot at most; reading does not change the result.
        return kotlin.text.StringsKt.removeSuffix(name, ".");
    }
}
