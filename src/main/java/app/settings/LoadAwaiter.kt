package app.settings

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/**
 * An empty collection returns at once.
 */
object LoadAwaiter {
    // A copy: a load that home starts meanwhile is added to the list while this waits.
    suspend fun awaitCompletion(loads: Collection<Job>) = loads.toList().joinAll()
}
