package app.settings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The verification of the purchased catalog items: its state for the screens to show, and the
 * signal that a required reset was done. The verifier checks the items and throws PvException.
 */
class ThemeCatalog(val verifier: (ArrayList<*>) -> Unit) {
    val state = MutableStateFlow<Any>(IdleState)
    val resumeSignal = ResumeSignal()
    var savedState: Any? = null

    fun setState(value: Any) {
        state.value = value
    }

    fun verifyItems(items: ArrayList<*>) = verifier(items)
}
