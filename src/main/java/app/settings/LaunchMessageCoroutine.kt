package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LaunchMessageHost.launchMessage() {
    // The message is loaded on the main dispatcher before being posted to the UI target.
    val message = withContext(Dispatchers.Main) {
        loadLaunchMessage()
    }
    postToUi(uiTarget) {
        showLaunchMessage(message)
    }
}
