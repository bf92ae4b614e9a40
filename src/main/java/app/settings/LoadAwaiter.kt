package app.settings

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

object LoadAwaiter {
    suspend fun awaitCompletion(loads: Collection<Job>) = loads.joinAll()
}
