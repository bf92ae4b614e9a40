package app.settings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose kind chooses the body; its owner is the object the body works on.
 */
class EventCollector(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 8: each value goes to the FlowOwner, in the order the flow emits them.
            8 -> (owner as FlowOwner).onEvent(value)
            else -> throw IllegalStateException("EventCollector kind $kind")
        }
    }
}
