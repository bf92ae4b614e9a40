package app.settings

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The account server's base address. The system property account.base.url points the app at
 * another server.
 */
object ApiUrls {
    const val BASE_URL = "https://account.launcher.example/"

    fun applyBaseUrl(builder: EndpointUrlBuilder) {
        // toHttpUrl throws IllegalArgumentException when the property holds no valid http or https
        // URL.
        builder.url = System.getProperty("account.base.url", BASE_URL).toHttpUrl().newBuilder()
    }
}
