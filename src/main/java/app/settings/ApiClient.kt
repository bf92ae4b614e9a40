package app.settings

import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import java.io.IOException

/**
 * The account server's client: sends a call and hands a 2xx answer to the parser and any other
 * status to the error parser, whose exception is thrown.
 */
class ApiClient(val http: OkHttpClient, val json: Json) : RequestExecutor {
    constructor() : this(OkHttpClient(), Json { ignoreUnknownKeys = true })

    override fun execute(call: BackendCall, parser: ResponseParser, errors: ErrorResponseParser): Any? {
        val answer = try {
            // body!! throws when the response has no body; use closes the response once the body
            // is read into a string.
            http.newCall(call.request).execute().use { ServerRequest(it.code, it.body!!.string()) }
        } catch (e: IOException) {
            // Only I/O failures become ServerUnreachableException, so callers can tell them apart
            // from HTTP errors.
            throw ServerUnreachableException(e)
        }
        // Any status outside 200..299, e.g. 404 or 500, is thrown as the error parser's exception
        // and never returned.
        if (answer.code !in 200..299) throw errors.parseResponse(answer, json)
        return parser.parseResponse(answer, json)
    }
}
