package dralalio.launcher.util.exception;

/**
 * The account server could not be reached (no connection, or it closed the connection).
 */
public class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException(Throwable cause) {
        // The message stays null, and the cause carries what went wrong.
        super(null, cause);
    }
}
