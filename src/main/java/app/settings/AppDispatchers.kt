package app.settings

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where the app's background work (disk, package manager) runs.
 */
object AppDispatchers {
    /**
     * IO allows many threads that may block, which suits disk and package manager calls.
     */
    val background: CoroutineDispatcher = Dispatchers.IO
}
