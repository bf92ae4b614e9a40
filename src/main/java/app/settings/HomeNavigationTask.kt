/*
 * Waits for the home loader's ready signal, then refreshes the home screen through the controller.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

class HomeNavigationTask(private val controller: HomeController, private val navigator: Navigator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (controller.loader as HomeLoader).ready.await()
        // Navigation may leave home while the task is waiting, so the refresh is skipped in that
        // case.
        if (navigator.currentDestination() != Destination.HOME) return
        controller.refreshHome()
    }
}
