package dralalio.launcher.util.exception;

/**
 * A purchase verification failed; it may be tried again, or need a reset first.
 */
public class PvException extends RuntimeException {
    public final boolean retryable;
    public final boolean requiresReset;

    /**
     * The two flags are independent, and no cause is kept, only the message.
     */
    public PvException(String message, boolean retryable, boolean requiresReset) {
        super(message);
        this.retryable = retryable;
        this.requiresReset = requiresReset;
    }
}
