package app.settings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The verification of the purchased catalog items: its state for the screens to show, and the
 * signal that a required reset was done. The verifier checks the items and throws PvException.
 */
class ThemeCatalog(val verifier: (ArrayList<*>) -> Unit) {
    /** The DI graph's definition (ComponentFactory kind 12): a verifier that takes the items as they are. */
    constructor(scope: AppSettings, bookmarks: Bookmarks, billing: MessageBus, logger: Logger3, session: SessionStore, permissions: Permissions) : this({})

    val state = MutableStateFlow<Any>(IdleState)
    val resumeSignal = ResumeSignal()
    var savedState: Any? = null

    fun setState(value: Any) {
        state.value = value
    }

    fun verifyItems(items: ArrayList<*>) = verifier(items)
}
