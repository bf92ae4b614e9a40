package dralalio.launcher.niagarald

import android.content.Context
import app.settings.ApiClient

/** The account server's client for the Play-purchase sign-in, and the app it signs in for. */
class AccountBackend(val context: Context, val client: ApiClient) {
    companion object {
        /**
         * A constant, not read from the context, so it is the same in every build.
         */
        const val PACKAGE_NAME = "dralalio.launcher"
    }
}
