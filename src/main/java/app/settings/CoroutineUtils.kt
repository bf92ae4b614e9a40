package app.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The JvmStatic entry points let Java callers reach PromptRenderer without going through INSTANCE.
 */
object CoroutineUtils {
    // FlowStep's names for PromptRenderer's prompt parts.
    @JvmStatic
    fun icon(holder: PromptHolder, iconRes: Int, unused: Boolean, defaults: Int) = PromptRenderer.addIcon(holder, iconRes, unused, defaults)

    /**
     * secondary and centered are passed on as given; this wrapper adds no formatting of its own.
     */
    @JvmStatic
    fun message(holder: PromptHolder, text: CharSequence, secondary: Boolean, centered: Boolean, defaults: Int) =
        PromptRenderer.addMessage(holder, text, secondary, centered, defaults)

    /**
     * The unused values are passed on to PromptRenderer unchanged, and a null action is passed on
     * as null.
     */
    @JvmStatic
    fun button(holder: PromptHolder, label: CharSequence, unused1: Any?, unused2: Boolean, unused3: Boolean, unused4: Boolean, action: Function2<Any?, Any?, Any?>?, defaults: Int) =
        PromptRenderer.addPositiveButton(holder, label, unused1, unused2, unused3, unused4, action, defaults)

    @JvmStatic
    fun secondaryButton(holder: PromptHolder, label: CharSequence, action: Function2<Any?, Any?, Any?>?, defaults: Int) =
        PromptRenderer.addSecondaryButton(holder, label, action, defaults)

    /** Runs one of the code's suspend lambdas (written as a Function2) in context; its result. */
    suspend fun <T> runOn(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        withContext(context) { suspendCoroutineUninterceptedOrReturn { block.invoke(this, it) } }

    /** Coroutine launch as the code calls it (PromptRenderer.launch). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int) =
        PromptRenderer.launch(scope, context, block, defaults)

    /**
     * Does exactly what launch does; defaults is passed on unchanged for PromptRenderer to read.
     */
    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int) =
        PromptRenderer.launch(scope, context, block, defaults)
}
