package app.settings

import dralalio.launcher.util.exception.ParseServerResponseException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** For calls answered with no data: checks that the answer is JSON and gives Unit. */
class ResponseCheck(val kind: Int) : ResponseParser {
    override fun parseResponse(request: ServerRequest, response: Json): Any {
        try {
            // Parsed only to check it; the element is discarded.
            response.parseToJsonElement(request.body)
        } catch (e: SerializationException) {
            // The serialization error is kept as the cause.
            throw ParseServerResponseException(2, e)
        }
        // Any valid JSON passes, including null or an empty object.
        return Unit
    }
}
