package app.settings;

import dralalio.launcher.util.exception.ParseServerResponseException;

/**
 * Turns a server response into a result object for the given request.
 */
public interface ResponseParser {
    Object parse(ServerRequest request, Animator response) throws ParseServerResponseException;
}
