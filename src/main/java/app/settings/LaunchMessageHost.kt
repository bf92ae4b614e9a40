package app.settings

import android.view.View

/**
 * A screen that shows a message once it is launched: the message is loaded off the main thread,
 * then shown from the view it is posted to.
 */
interface LaunchMessageHost {
    val uiTarget: View

    fun loadLaunchMessage(): CharSequence?

    fun showLaunchMessage(message: CharSequence?)
}

internal fun postToUi(target: View, action: () -> Unit) {
    // View.post queues the action to run later on the main thread, even when called from that
    // thread.
    target.post(action)
}
