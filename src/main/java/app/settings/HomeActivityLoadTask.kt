/*
 * Suspends until LoadAwaiter finishes waiting on the pending loads held by the home activity's
 * lifecycle helper.
 */
package app.settings

import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope

class HomeActivityLoadTask(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        LoadAwaiter.awaitCompletion(activity.lifecycleHelper.pendingLoads)
    }
}
