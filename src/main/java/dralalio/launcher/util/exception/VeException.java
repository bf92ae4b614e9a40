package dralalio.launcher.util.exception;

/**
 * An e-mail verification failed; reason 0: server unreachable, 3: the call failed.
 */
public class VeException extends RuntimeException {
    public final int reason;

    public VeException(int reason, Throwable cause) {
        // Keeps only the reason code and the cause. getMessage gives the cause's text.
        super(cause);
        this.reason = reason;
    }
}
