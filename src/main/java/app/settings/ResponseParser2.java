package app.settings;

import dralalio.launcher.util.exception.ParseServerResponseException;

public interface ResponseParser2 {

    /**
     * Returns the failure to report rather than throwing it, and throws only when the response
     * cannot be parsed.
     */
    Exception parseResponse(ServerRequest req, Animator response)
        throws ParseServerResponseException;

}
