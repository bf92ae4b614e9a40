package app.settings

import com.android.billingclient.api.Purchase
import dralalio.launcher.backend.account.model.AuthenticationResponse
import dralalio.launcher.niagarald.AccountBackend
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.niagarald.SerializerRegistry
import dralalio.launcher.util.exception.PvException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The verification of the purchased catalog items: its state for the screens to show, and the
 * signal that a required reset was done. The verifier checks the items and throws PvException.
 */
class ThemeCatalog(val verifier: (ArrayList<*>) -> Unit) {
    /**
     * The DI graph's definition (ComponentFactory kind 12): each purchase signs in at the account
     * backend, whose session the account store saves, and turns Pro on; a refused one throws, an
     * unreachable backend as a failure to try again.
     */
    constructor(scope: AppSettings, bookmarks: Bookmarks, billing: MessageBus, logger: Logger3, session: SessionStore, permissions: Permissions) : this({ items ->
        for (item in items) {
            // Every item must be a Purchase; anything else throws ClassCastException and stops the
            // loop.
            val purchase = item as Purchase
            // Built once per purchase: the base from ApiUrls, followed by the sign-in path.
            val url = EndpointUrlBuilder().apply { ApiUrls.applyBaseUrl(this); appendPath("sign-in/play-purchase") }.build()
            val signIn = PlayPurchaseSignIn(GlobalContext.get().get<AccountBackend>(), url,
                PlayPurchase(purchase.accountIdentifiers?.obfuscatedAccountId, purchase.purchaseToken)) {}
            // The second PvException argument marks the failure as worth retrying. HTTP codes of
            // 500 and up are retried; lower codes, such as 401, count as a refusal.
            val answer = try {
                // runBlocking blocks the calling thread; check runs the verifier on the background
                // dispatcher, so the UI thread is not blocked.
                runBlocking { signIn() } as AuthenticationResponse
            } catch (e: HttpException) {
                throw PvException(e.message, e.code >= 500, false)
            } catch (e: ServerUnreachableException) {
                // An unreachable server is always retried.
                throw PvException(e.toString(), true, false)
            }
            // The session is saved before proVerified is set, so if saving throws, Pro stays off
            // for this purchase.
            runBlocking { GlobalContext.get().get<SerializerRegistry>().save(NiagaraUserData(answer.userId, answer.token)) }
            session.proVerified = true
        }
    })

    /**
     * Starts at IdleState; setState replaces the value, so collectors see only the latest state.
     */
    val state = MutableStateFlow<Any>(IdleState)
    val resumeSignal = ResumeSignal()
    var savedState: Any? = null

    fun setState(value: Any) {
        state.value = value
    }

    fun verifyItems(items: ArrayList<*>) = verifier(items)

    /** The retryable failures counted across verifications. */
    val retries = Subscriber()

    /**
     * Verifies the purchases billing reports, tried again with back-off; a refused one leaves Pro
     * off, its error the state. Then the Pro state's listeners hear it.
     */
    suspend fun check(purchases: List<*>) = withContext(AppDispatchers.background) {
        // The purchases are copied into a new ArrayList because the verifier takes one. The
        // listeners are copied with toList() before being refreshed, so a listener that
        // unregisters while refreshing does not disturb the iteration.
        verificationRetryCoroutine(this@ThemeCatalog, RetryConfig(), retries, ArrayList(purchases))
    }.also { GlobalContext.get().get<SettingsHolder>().listeners.toList().forEach(Refreshable::refresh) }
}
