package app.settings

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes each value on to the downstream collector; its kind chooses the body.
 */
class CatchingCollector(
    private val collector: FlowCollector<Any?>,
    private val kind: Int,
    private val fromDownstream: ObjectRef<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only kind 1 has a body. Any other kind fails on its first value rather than dropping it.
        when (kind) {
            // Kind 1 (Analytics.catchImpl): a throwable the downstream collector raises is kept in
            // fromDownstream before it goes on, so the caller can tell it from an upstream failure.
            1 -> try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream.element = e
                // Rethrown unchanged, so the downstream failure still ends collection.
                throw e
            }
            else -> throw IllegalStateException("CatchingCollector kind $kind")
        }
    }
}
