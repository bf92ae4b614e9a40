package dralalio.launcher.util.exception

import app.settings.RecoverableState

/** A billing call that Play answered with a failure code. */
class BrException(val responseCode: Int) : Exception("Billing response $responseCode") {
    /** The owner's state reacts to a billing failure when it can recover from one. */
    fun matches(state: Any?) = state is RecoverableState
}
