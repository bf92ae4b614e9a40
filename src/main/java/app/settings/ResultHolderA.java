package app.settings;

/**
 * Holds a result that ShortcutSuspendAdapter (label 0) hands back.
 */
public final class ResultHolderA {
    /**
     * Null until the adapter stores a result.
     */
    public Object result;
}
