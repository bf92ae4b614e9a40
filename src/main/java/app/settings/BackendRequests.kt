package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds the account server's calls and runs them off the main thread. */
object BackendRequests {
    /** A POST of payload as JSON to the endpoint, with what tag adds to it. */
    fun <T> post(client: ApiClient, server: HttpUrl, payload: T, serializer: KSerializer<T>, tag: RequestTag): BackendCall {
        // Encodes with the client's Json, so requests and response parsing share one
        // configuration.
        val body = client.json.encodeToString(serializer, payload).toRequestBody("application/json".toMediaType())
        // tag runs after url and body are set and before build, so it can add headers.
        return BackendCall(Request.Builder().url(server).post(body).also(tag::configure).build())
    }

    /**
     * Builds the same call as post.
     */
    fun <T> preparePost(client: ApiClient, server: HttpUrl, payload: T, serializer: KSerializer<T>, tag: RequestTag) =
        post(client, server, payload, serializer, tag)

    suspend fun execute(client: ApiClient, call: BackendCall, parser: ResponseParser): Any? =
        withContext(Dispatchers.IO) { client.execute(call, parser, HttpErrorParser()) }
}
