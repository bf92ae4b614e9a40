package app.settings

import okhttp3.Request

/** Sends the session's token as the call's bearer authorization. */
class AuthTokenConfigurer(val token: String?, val kind: Int) : RequestTag {
    override fun configure(request: Request.Builder) {
        // With a null token, the call goes out without an Authorization header.
        if (token != null) request.header("Authorization", "Bearer $token")
    }
}
