package dralalio.launcher.util.exception;

/**
 * The account server answered with an error status; error is the error its answer names.
 */
public class HttpException extends ServerConnectionException {
    public final int code;
    public final String error;

    public HttpException(int code, String error) {
        // There is no cause, because the failure is the server's answer. For example, the message
        // reads "HTTP 404: not_found".
        super("HTTP " + code + ": " + error, null);
        this.code = code;
        this.error = error;
    }

    public String message() {
        // Only the server's error, without the status code.
        return error;
    }
}
