package app.settings;

/**
 * Holds a result that ShortcutSuspendAdapter (any label but 0) hands back.
 */
public final class ResultHolderB {
    /**
     * Null until the adapter stores a result.
     */
    public Object result;
}
