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
