package app.settings

import android.view.View

/** The purchase repository as the purchase payload holds it. */
interface Logger3 {
    /** The user's Play purchases. */
    suspend fun lookup(): kotlin.Result<List<com.android.billingclient.api.Purchase>>
}

/** Makes the app's dialogs, as the purchase payload holds it. */
interface DialogCreator

/** A click handler of a purchase button. */
interface OnClickHandler : (View) -> Unit

/** Who starts the mismatch report: its context (session) sends the mail. */
interface HardwareOwner {
    /**
     * Any Context does; the report is sent through it.
     */
    val session: android.content.Context
}

/** The account's access as the mismatch report names it: its id and Pro licence source. */
class NiagaraAccess(@JvmField val state: CachedValue?)
