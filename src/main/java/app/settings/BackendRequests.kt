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
    /** A POST of payload as JSON to the endpoint, with what onFailure adds to it. */
    fun <T> post(dispatcher: ApiClient, repository: HttpUrl, payload: T, serializer: KSerializer<T>, onFailure: RequestTag): Metadata {
        val body = dispatcher.json.encodeToString(serializer, payload).toRequestBody("application/json".toMediaType())
        return Metadata(Request.Builder().url(repository).post(body).also(onFailure::configure).build())
    }

    fun <T> preparePost(client: ApiClient, server: HttpUrl, payload: T, serializer: KSerializer<T>, tag: RequestTag) =
        post(client, server, payload, serializer, tag)

    suspend fun execute(dispatcher: ApiClient, call: Metadata, parser: ResponseParser): Any? =
        withContext(Dispatchers.IO) { dispatcher.execute(call, parser, ResponseCollector()) }
}
