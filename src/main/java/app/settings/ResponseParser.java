/*
 * Turns a server request's JSON response into a result object, or throws
 * ParseServerResponseException.
 */
package app.settings;

import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.json.Json;

public interface ResponseParser {
    Object parseResponse(ServerRequest request, Json response) throws ParseServerResponseException;
}
