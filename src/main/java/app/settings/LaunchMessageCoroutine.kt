package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LaunchMessageHost.launchMessage() {
    // The message is loaded on the IO dispatcher before being posted to the UI target.
    val message = withContext(Dispatchers.IO) {
        loadLaunchMessage()
    }
    postToUi(uiTarget) {
        showLaunchMessage(message)
    }
}
