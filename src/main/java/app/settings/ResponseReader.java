package app.settings;

/**
 * Reads the account server's replies; kind tells the reply's format.
 */
public final class ResponseReader {
    public final int kind;

    public ResponseReader(int kind) {
        this.kind = kind;
    }

    /** The reply's body as text. */
    public static String readBody(ServerRequest request) {
        // The body as stored; kind plays no part.
        return request.body;
    }
}
