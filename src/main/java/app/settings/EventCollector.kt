// AbortFlowException is internal to kotlinx.coroutines; kind 3 ends a collection the way that
// library's own first() does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow collector whose kind chooses the body; its owner is the object the body works on.
 */
class EventCollector(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {

    /**
     * Any other kind throws IllegalStateException on the first value, so a wrong kind fails at
     * once.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 1 (Analytics.toCollection): each value is added to the owner collection.
            1 -> (owner as MutableCollection<Any?>).add(value)
            // Kind 3 (Analytics.first): the first value goes to the owner ref, then the collection
            // is aborted; the abort carries this collector so first() knows it as its own.
            3 -> {
                (owner as ObjectRef<Any?>).element = value
                // Must be this collector: first() compares the abort's owner with its own and
                // rethrows a foreign abort.
                throw AbortFlowException(this)
            }
            // Kind 8: each value goes to the FlowOwner, in the order the flow emits them.
            8 -> (owner as FlowOwner).onEvent(value)
            else -> throw IllegalStateException("EventCollector kind $kind")
        }
    }
}
