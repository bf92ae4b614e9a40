package app.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object CoroutineUtils {
    /** Runs one of the code's suspend lambdas (written as a Function2) in context; its result. */
    suspend fun <T> runOn(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        withContext(context) { suspendCoroutineUninterceptedOrReturn { block.invoke(this, it) } }

    /** Coroutine launch as the code calls it (PromptRenderer.launch). */
    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int) =
        PromptRenderer.launch(scope, context, block, defaults)
}
