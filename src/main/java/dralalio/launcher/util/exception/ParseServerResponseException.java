package dralalio.launcher.util.exception;

/**
 * The account server's reply could not be read; reason tells the step that failed.
 */
public class ParseServerResponseException extends Exception {
    public final int reason;

    public ParseServerResponseException(int reason, Throwable cause) {
        // With only a cause, getMessage gives the cause's text. The reason is kept apart.
        super(cause);
        this.reason = reason;
    }
}
