package app.settings;

/**
 * A call to the account server and the answer it got: the HTTP status and the body.
 */
public class ServerRequest {
    /**
     * Stored as given; nothing here checks that it is a valid HTTP status.
     */
    public final int code;
    public final String body;

    public ServerRequest(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
