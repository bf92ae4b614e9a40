package app.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts a built Custom Tab intent. */
object CustomTabLauncher {

    /**
     * Starts the intent with the given start-animation options (null for none). Throws
     * ActivityNotFoundException when nothing handles the intent; the caller reports it.
     */
    @JvmStatic
    fun launch(context: Context, intent: Intent, options: Bundle?) {
        // From a context that is not an activity, the intent needs FLAG_ACTIVITY_NEW_TASK, and
        // this method does not add it.
        context.startActivity(intent, options)
    }
}
