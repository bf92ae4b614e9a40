package app.settings

import okhttp3.Request

/** Adds what a call needs besides its body (headers such as the auth token). */
fun interface RequestTag {
    /**
     * Changes the builder in place and returns nothing; the caller builds the request afterwards.
     */
    fun configure(request: Request.Builder)
}
