package app.settings

import kotlinx.coroutines.flow.Flow

/**
 * Owner of an event flow: FlowCollectTask collects flow and hands each value to onEvent (through
 * EventCollector kind 8).
 */
interface FlowOwner {
    val flow: Flow<Any?>

    /**
     * It suspends, so each value is handled before the next one is collected.
     */
    suspend fun onEvent(value: Any?)
}
