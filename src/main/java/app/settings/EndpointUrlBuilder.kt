package app.settings

import okhttp3.HttpUrl

/** Builds an account server address: the base, then path segments. */
class EndpointUrlBuilder {
    var url = HttpUrl.Builder()

    fun appendPath(segments: String) {
        // Splits on '/': "v1/user" adds segments v1 and user.
        url.addPathSegments(segments)
    }

    fun build(): HttpUrl = url.build()
}

typealias ServerEndpoint = HttpUrl
