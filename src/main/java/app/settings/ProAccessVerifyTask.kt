/*
 * Sends one membership issue report through AutostartHelper's KIND_ONE entry. It passes the
 * owner's session, the view, preferences, the notifier, the logger and the current Niagara access
 * state.
 */
package app.settings

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Reports that Google Play shows a Pro purchase while the Niagara ID has no Pro access.
 */
class ProAccessVerifyTask(
    private val owner: HardwareOwner,
    private val view: View,
    private val listener: AppPrefs,
    private val callback: ErrorNotifier,
    private val purchaseSource: Logger3,
    private val niagaraAccess: NiagaraAccess
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The exception only describes the mismatch for the report and is never thrown here.
        AutostartHelper.KIND_ONE.sendMembershipIssueReport(
            owner.session,
            view,
            listener,
            IllegalStateException("No Pro access via Niagara ID but purchased according to Google Play"),
            niagaraAccess.state,
            null,
            purchaseSource,
            callback
        )
    }
}
