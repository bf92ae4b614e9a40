package app.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Host of the voting tip's prompts: uiContext runs them on the given (UI) context and carries this
 * host, which asks the user and shows the notices.
 */
abstract class ThanksNotice(context: CoroutineContext) : AbstractCoroutineContextElement(ThanksNotice) {
    companion object Key : CoroutineContext.Key<ThanksNotice>

    val uiContext: CoroutineContext = context + this

    abstract suspend fun ask(items: List<*>): DialogResult

    abstract fun show(notice: VotingNotice)
}

enum class DialogResult { POSITIVE, NEGATIVE }

enum class VotingNotice { SUBMITTED, VOTED_ON_OTHER_DEVICE }

/** Asks the user to send the votes for the items. */
class GuestWarningSnackbar(val items: List<*>) : suspend (CoroutineScope) -> DialogResult {
    override suspend fun invoke(scope: CoroutineScope) = coroutineContext[ThanksNotice]!!.ask(items)
}

/** Shows the voting notice. */
class ShowNotice(val kind: Int, val notice: VotingNotice) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = coroutineContext[ThanksNotice]!!.show(notice)
}

/** Orders vote items by their text (kind 2). */
class ItemComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = a.toString().compareTo(b.toString())
}
