package app.settings;

import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.json.Json;

/**
 * Turns the account server's reply into the result object.
 */
public interface ServerResponseParser {
    Object parseResponse(ServerRequest request, Json format) throws ParseServerResponseException;
}
