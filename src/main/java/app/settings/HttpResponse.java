package app.settings;

/**
 * An HTTP reply: its status code and body.
 */
public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        // code is the HTTP status; body is the raw text, unparsed.
        this.code = code;
        this.body = body;
    }
}
