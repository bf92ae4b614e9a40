package app.settings;

/** Holds one object for a posted task. */
public final class RefHolder {
    /**
     * Starts null; the task reads whatever was stored last.
     */
    public Object target;
}
