package app;

/** A rule result carrying a status code (2 = roll back). */
public class StatusResult implements EvalResult {
    /**
     * Untyped, so a code that is not a Number reads as -1 through toStatus.
     */
    public final Object code;

    public StatusResult(Object code) {
        this.code = code;
    }
}
