/*
 * Builds the exception to raise for a request from its JSON response, or throws
 * ParseServerResponseException.
 */
package app.settings;

import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.json.Json;

public interface ErrorResponseParser {

    Exception parseResponse(ServerRequest req, Json response)
        throws ParseServerResponseException;

}
