package dralalio.launcher.util.exception;

/**
 * A call to the account server failed: it could not be made or the server refused it.
 */
public class ServerConnectionException extends RuntimeException {
    public ServerConnectionException(String message, Throwable cause) {
        // Unchecked. The message or the cause may be null, as the subclasses pass.
        super(message, cause);
    }
}
