package app.settings

import kotlinx.coroutines.CompletableDeferred

/**
 * The home screen's loader: ready completes once the home's first loads have ended.
 */
class HomeLoader {
    /**
     * Completes only once; any later complete call returns false.
     */
    val ready = CompletableDeferred<Unit>()
}
