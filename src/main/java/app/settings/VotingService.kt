package app.settings

import android.content.SharedPreferences

/**
 * The voting tip: its prompts' host (a ThanksNotice), the items to vote for, the votes' repository
 * (a VotingRepository), the tip's prefs, the error handler (an ErrorHandler) and its tip.
 */
class VotingService(
    val promptHost: Any,
    val items: Collection<*>,
    val repository: Any,
    val preferences: SharedPreferences,
    val errorHandler: Any,
    private val tip: TipController
) {
    /**
     * Lets callers dismiss the tip without reaching the private field.
     */
    fun tipController() = tip
}

/** Takes the tip off the screen. */
fun interface TipController {
    fun dismiss()
}

/** Shows a failure to the user. */
fun interface ErrorHandler {
    /**
     * extra is nullable, so implementations must accept null.
     */
    fun handle(error: Throwable, extra: Any?)
}
