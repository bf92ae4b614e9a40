package app.settings;

/**
 * A call to the account server and the body it was answered with.
 */
public class ServerRequest {
    public final String body;

    public ServerRequest(String body) {
        this.body = body;
    }
}
