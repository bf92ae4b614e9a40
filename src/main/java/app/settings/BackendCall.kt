package app.settings

import okhttp3.Request

/** A call to the account server, ready to send. */
class BackendCall(val request: Request)
