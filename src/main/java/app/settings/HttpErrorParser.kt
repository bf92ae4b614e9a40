package app.settings

import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ParseServerResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Reads an error answer, {"error": NAME}, into an HttpException of its status and name. */
class HttpErrorParser : ErrorResponseParser {
    override fun parseResponse(req: ServerRequest, response: Json): Exception = try {
        // The HttpException is returned, not thrown; invalid JSON, a non-object body or a missing
        // error field throws ParseServerResponseException code 2.
        HttpException(req.code, response.parseToJsonElement(req.body).jsonObject["error"]!!.jsonPrimitive.content)
    } catch (e: RuntimeException) {
        throw ParseServerResponseException(2, e)
    }
}
