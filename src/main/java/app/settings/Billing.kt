package app.settings

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dralalio.launcher.util.exception.BrException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.suspendCancellableCoroutine

/** The billing client as the price analytics know it (Launcher). */
interface MessageBus

/** The billing client as the feature-notice presenters know it (Launcher). */
interface BillingService

/** Hears that a cached value is stale (billing or remote config changed). */
interface ChangeListener {
    fun onChanged()
}

/** Listeners of a source: screens register and unregister, caches add themselves. */
class Listeners {
    /**
     * Copy-on-write, so listeners may register or unregister while a state is being delivered.
     * Nothing stops duplicates: a listener added twice hears each change twice.
     */
    @JvmField val all = CopyOnWriteArrayList<Any>()

    fun register(listener: Any) { all.add(listener) }

    fun unregister(listener: Any) { all.remove(listener) }

    fun addListener(listener: Any) { all.add(listener) }
}

/**
 * The app's Play Billing client (the purchase screen's billingManager). Each new billing state
 * goes to its listeners. It connects when it is made: Play's products become the offers, and the
 * purchases already owned are checked as new ones are. With no store on the device the client never
 * connects: the state stays BillingClientNotReady, and purchases are only those Play reports.
 */
class Launcher(private val scope: CoroutineScope, context: Context, analytics: AppContext?) : MessageBus, BillingService, PurchasesUpdatedListener {
    companion object {
        /** The Icon Assistant mode that corrects icons and restores them (DiagnosticsReporter). */
        const val IA_AUTOCORRECT_AND_RESTORE = 1
    }

    @JvmField val listeners = Listeners()

    var billingResult: BillingResultBase = BillingClientNotReady(null)
        set(value) {
            // The field is set before notifying, so a listener reading billingResult sees the new
            // state. A listener of both kinds gets both calls.
            field = value
            for (listener in listeners.all) {
                (listener as? PurchaseScreenListener)?.showFairPrices(value)
                (listener as? ChangeListener)?.onChanged()
            }
        }

    var purchases: List<Purchase> = emptyList()
        private set

    /** Told of the purchases Play reports (the purchase screen's mismatch check). */
    var onPurchases: ((List<Purchase>) -> Unit)? = null

    val client: BillingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

    init {
        // Set before loading, so purchase can reach this client as soon as it exists.
        PurchaseRepository.launcher = this
        // Any failure of load, such as no store, a query error or a missing price, is swallowed;
        // the state then stays BillingClientNotReady.
        scope.launch(Dispatchers.Main) { runCatching { load(GlobalContext.get().get()) } }
    }

    /** Play's products of Pro (type, id): the monthly and yearly subscriptions and the lifetime purchase. */
    private val products = listOf(ProductType.SUBS to "monthly", ProductType.SUBS to "yearly", ProductType.INAPP to "lifetime")

    /** Loads Pro's products from Play, one query per product type, into the billing state. */
    suspend fun load(owner: DismissButton) {
        owner.launcher = this
        // Grouping by type gives one query per type: the two subscriptions together, the lifetime
        // product alone.
        val details = products.groupBy({ it.first }) { QueryProductDetailsParams.Product.newBuilder().setProductType(it.first).setProductId(it.second).build() }
                .values.flatMap { collectWithForwarding(owner, it) as Collection<ProductDetails> }
        // Null until storeCountry has stored a country; the offers then carry no region.
        val region = GlobalContext.get().get<SharedPreferences>().getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null)?.let(::Pricing)
        fun offer(id: String) = details.find { it.productId == id }?.let {
            // One-time products use their own price, subscriptions the first phase of their first
            // offer. A product Play did not return gives a null offer.
            BillingOffer(it, it.oneTimePurchaseOfferDetails?.formattedPrice ?: it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice, region)
        }
        billingResult = LoadedBillingResult(offer("monthly"), offer("yearly"), offer("lifetime"))
    }

    /** The purchases already owned, one-time and subscriptions, go through the same check as new ones. */
    private fun queryOwned() = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()) { result, owned ->
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()) { _, subs ->
            onPurchasesUpdated(result, (owned + subs).toMutableList())
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        // Only OK changes anything; a cancelled or failed purchase leaves purchases as they were.
        if (result.responseCode == BillingResponseCode.OK) {
            val reported = list.orEmpty()
            // Replaced, not merged: purchases holds only Play's latest report.
            purchases = reported
            // The account backend verifies them (the Pro state) before the purchase screen hears of them.
            scope.launch(Dispatchers.Main) {
                // An empty report skips the check, but onPurchases is still told.
                if (reported.isNotEmpty()) GlobalContext.get().get<ThemeCatalog>().check(reported)
                onPurchases?.invoke(reported)
            }
        }
    }

    /**
     * Each call while the client is not ready starts a new connection; disconnects are not
     * followed up, so the next call reconnects.
     */
    private suspend fun connect(): Int = if (client.isReady) BillingResponseCode.OK else suspendCancellableCoroutine { continuation ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Owned purchases are queried again after every successful setup.
                if (result.responseCode == BillingResponseCode.OK) queryOwned()
                // A waiter that was already cancelled is not resumed.
                if (continuation.isActive) continuation.resume(result.responseCode)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Details of the given products (QueryProductDetailsParams.Product), by product id. */
    suspend fun collect(sources: List<*>): Map<String, ProductDetails> {
        val code = connect()
        // Without a connection the caller gets BrException carrying Play's response code.
        if (code != BillingResponseCode.OK) throw BrException(code)
        // Every source must be a QueryProductDetailsParams.Product, or the cast fails.
        val params = QueryProductDetailsParams.newBuilder()
                .setProductList(sources.map { it as QueryProductDetailsParams.Product }).build()
        return suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { result, list ->
                if (result.responseCode == BillingResponseCode.OK) {
                    // When two details share a product id, the last one wins.
                    continuation.resume(list.associateBy { it.productId })
                } else {
                    continuation.resumeWithException(BrException(result.responseCode))
                }
            }
        }
    }

    /** Stores the Play country of the user's account; without a store nothing is stored. */
    suspend fun storeCountry(prefs: SharedPreferences) {
        // A failed connection or config result keeps the country stored before.
        if (connect() != BillingResponseCode.OK) return
        val country = suspendCancellableCoroutine<String?> { continuation ->
            client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, config ->
                continuation.resume(if (result.responseCode == BillingResponseCode.OK) config?.countryCode else null)
            }
        }
        if (country != null) {
            // The same key load reads the region from.
            prefs.edit().putString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", country).apply()
        }
    }
}

/** A state the billing client reports. */
abstract class BillingResultBase

/** What a billing row shows: the offers (none until the client is ready) and the user. */
interface BillingData {
    fun getOffers(): OffersInfo?

    fun getNiagaraldUserData(): NiagaraUserData?
}

/** Products loaded from Play: the two subscriptions and the lifetime product. */
class LoadedBillingResult(
        val monthly: BillingOffer?,
        val yearly: BillingOffer?,
        val lifetime: BillingOffer?,
) : BillingResultBase() {
    fun productDetails() = Triple(monthly, yearly, lifetime)
}

/** Play's region of a price. */
class Pricing(val regionCode: String)

/** An offer of a Play product: its details (null when not loaded from Play) and its price. */
open class Offer(@JvmField val details: ProductDetails?, @JvmField val formattedPrice: String)

/** An offer with the Play region its price is for. */
class BillingOffer(details: ProductDetails?, formattedPrice: String, val pricing: Pricing?) : Offer(details, formattedPrice)

/** The offers a row shows: the main (primary) one and the subscription. */
class OffersInfo(@JvmField val primaryOffer: Any?, @JvmField val subscriptionOffer: Any?) {
    /**
     * Always the same object as primaryOffer.
     */
    @JvmField val offer = primaryOffer
}

/** A state that can recover from a billing failure. */
interface RecoverableState {
    fun handle()
}

/** The current offers and the purchase of one through the billing client. */
object PurchaseRepository : Logger3 {
    @JvmStatic
    var offers: OffersInfo? = null

    /**
     * Set by Launcher when it is made; while null, purchase does nothing and lookup returns no
     * purchases.
     */
    var launcher: Launcher? = null

    /** The purchases Play reported to the client (none without a store). */
    override suspend fun lookup(): kotlin.Result<List<Purchase>> = kotlin.Result.success(launcher?.purchases.orEmpty())

    /** Opens Play's purchase flow for the offer; an offer without Play details has none. */
    @JvmStatic
    fun purchase(activity: Activity, offer: Offer) {
        // Without Play details no flow opens.
        val details = offer.details ?: return
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only subscriptions have offers, and the first one's token is used; one-time products go
        // without a token.
        details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        launcher?.client?.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(product.build())).build())
    }
}
