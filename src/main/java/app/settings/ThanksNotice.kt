package app.settings

import dralalio.launcher.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * Host of the voting tip's prompts: uiContext runs them on the given (UI) context and carries this
 * host, which asks the user and shows the notices.
 */
abstract class ThanksNotice(context: CoroutineContext) : AbstractCoroutineContextElement(ThanksNotice) {
    /**
     * This key lets coroutineContext[ThanksNotice] find the host in any coroutine running on
     * uiContext.
     */
    companion object Key : CoroutineContext.Key<ThanksNotice>

    /**
     * Adding this to the given context puts the host into every coroutine run on uiContext.
     * SendVotesQuestion and ShowNotice look it up there.
     */
    val uiContext: CoroutineContext = context + this

    abstract suspend fun ask(items: List<*>): DialogResult

    abstract fun show(notice: VotingNotice)
}

/** The voting tip's host on the screen that shows the tip: it asks in a dialog and tells in a toast. */
class ScreenThanksNotice(private val screen: android.app.Activity) : ThanksNotice(kotlinx.coroutines.Dispatchers.Main) {
    /**
     * Each path resumes exactly once: submit gives POSITIVE, while cancel, back or a touch outside
     * gives NEGATIVE.
     */
    override suspend fun ask(items: List<*>) = kotlinx.coroutines.suspendCancellableCoroutine<DialogResult> { c ->
        android.app.AlertDialog.Builder(screen).setTitle(R.string.voting_tip_send_title).setMessage(items.joinToString("\n"))
            .setPositiveButton(R.string.button_submit) { _, _ -> c.resume(DialogResult.POSITIVE) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> c.resume(DialogResult.NEGATIVE) }
            .setOnCancelListener { c.resume(DialogResult.NEGATIVE) }.show()
    }

    override fun show(notice: VotingNotice) = android.widget.Toast.makeText(screen,
        if (notice == VotingNotice.SUBMITTED) R.string.voting_tip_thanks else R.string.voting_tip_voted_elsewhere, android.widget.Toast.LENGTH_LONG).show()
}

enum class DialogResult { POSITIVE, NEGATIVE }

enum class VotingNotice { SUBMITTED, VOTED_ON_OTHER_DEVICE }

/** Asks the user to send the votes for the items. */
class SendVotesQuestion(val items: List<*>) : suspend (CoroutineScope) -> DialogResult {
    /**
     * The !! throws NullPointerException when this runs in a context without a ThanksNotice, that
     * is, outside uiContext.
     */
    override suspend fun invoke(scope: CoroutineScope) = coroutineContext[ThanksNotice]!!.ask(items)
}

/** Shows the voting notice. */
class ShowNotice(val kind: Int, val notice: VotingNotice) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = coroutineContext[ThanksNotice]!!.show(notice)
}

/** Orders vote items by their text (kind 2). */
class ItemComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Compares the toString() forms, so a null item sorts as the text "null" and ordering is
     * case-sensitive.
     */
    override fun compare(a: Any?, b: Any?) = a.toString().compareTo(b.toString())
}
