package dralalio.launcher.purchase.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast
import app.settings.Analytics
import app.settings.BillingClientNotReady
import app.settings.BillingData
import app.settings.BillingStatusItem
import app.settings.ChangeListener
import app.settings.ItemContext
import app.settings.LoadedBillingResult
import app.settings.OffersInfo
import app.settings.CachedValue
import app.settings.SessionStore
import app.settings.SubscriptionManager
import dralalio.launcher.R
import app.settings.AppPrefs
import app.settings.ErrorNotifier
import app.settings.HardwareOwner
import app.settings.NiagaraAccess
import app.settings.ProAccessVerifyTask
import app.settings.PurchaseRepository
import app.settings.SettingsHolder
import app.settings.Launcher
import app.settings.PurchaseModule
import app.settings.PurchaseProScreen
import app.settings.PriceAnalytics
import app.settings.Promotion
import app.settings.RemoteConfigSource
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The Pro purchase screen (PurchaseProScreen) over the billing client (billingManager). The
 * billing client, the Pro state, the remote config, analytics and the account come from Koin; the
 * promotion ends when the remote config says; errors show as a toast. The purchases Play reports
 * are logged at the Play country's price.
 */
class PurchaseProActivity : AppCompatActivity(), HardwareOwner {
    lateinit var billingManager: Launcher
    lateinit var purchaseModule: PurchaseModule
    lateinit var analytics: Analytics
    lateinit var screen: PurchaseProScreen
    // The mismatch report's parts: the Pro state, the error reporter and the account's access.
    lateinit var proAccess: SettingsHolder
    lateinit var errors: ErrorNotifier
    lateinit var niagaraAccess: NiagaraAccess
    override val session get() = this
    // The billing row at the foot of the screen: Play's offers to buy, or that Play is unavailable.
    var billingRow: BillingStatusItem? = null
    private val billingListener = object : ChangeListener {
        override fun onChanged() = showBillingRow()
    }

    private fun showBillingRow() {
        val state = billingManager.billingResult
        // The billing state is either BillingData or LoadedBillingResult; any other kind makes
        // this cast throw. A loaded result offers lifetime when it has one, else yearly, with
        // monthly beside it.
        val data = state as? BillingData ?: (state as LoadedBillingResult).let { loaded ->
            object : BillingData {
                override fun getOffers() = OffersInfo(loaded.lifetime ?: loaded.yearly, loaded.monthly)
                override fun getNiagaraldUserData() = get<SessionStore>().niagaraUserData
            }
        }
        // The old row is removed first, so each billing change swaps the row instead of stacking
        // another at the foot.
        billingRow?.let { screen.container.removeView(it.view) }
        billingRow = BillingStatusItem(ItemContext(this, lifecycleScope), data, null, if (state is BillingClientNotReady) 0 else 3).apply {
            bindContent()
            screen.container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onDestroy() {
        // Unregistered here, so a later billing change can no longer rebuild the row on a
        // destroyed screen.
        billingManager.listeners.unregister(billingListener)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value set before onCreate is kept; only the parts still unset are taken from Koin.
        if (!::billingManager.isInitialized) billingManager = get()
        if (!::proAccess.isInitialized) proAccess = get()
        if (!::purchaseModule.isInitialized) purchaseModule = get<RemoteConfigSource>().let {
            // Without "purchase_screen_promotion_end" in the remote config, the subscription
            // manager gets no promotion.
            PurchaseModule(it, SubscriptionManager(it.config.getLong("purchase_screen_promotion_end")?.let(::Promotion)), null, null)
        }
        val prices = get<PriceAnalytics>()
        // The country is set before any purchase below is logged at its price.
        prices.ensureCountry()
        if (!::analytics.isInitialized) analytics = get()
        if (!::errors.isInitialized) errors = object : ErrorNotifier {
            override fun onFailure(error: Exception, extra: Any?) = Toast.makeText(this@PurchaseProActivity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
        if (!::niagaraAccess.isInitialized) niagaraAccess = NiagaraAccess(CachedValue(get<SessionStore>().niagaraUserData?.id, null))
        screen = PurchaseProScreen(this, false, purchaseModule, analytics)
        lifecycleScope.launch { screen.runEntranceAnimation() }
        // Shown once now, then again on every change the billing listener reports.
        showBillingRow()
        billingManager.listeners.register(billingListener)
        // Play reports a purchase while Pro access is missing: the mismatch is reported.
        billingManager.onPurchases = { purchases ->
            if (purchases.isNotEmpty()) prices.logPriceEvent("purchase")
            if (purchases.isNotEmpty() && !proAccess.current().enabled) {
                // The check runs only while the Pro state is off; with Pro on, a purchase changes
                // nothing here.
                lifecycleScope.launch(block = ProAccessVerifyTask(this, window.decorView,
                    AppPrefs(getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)), errors, PurchaseRepository, niagaraAccess))
            }
        }
        // Back fades the screen out before the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Both animations run in turn in the coroutine, and the activity finishes only
                // once they are done.
                lifecycleScope.launch {
                    screen.runExitAnimation()
                    screen.fadeOutAndRemove()
                    finish()
                }
            }
        })
    }
}
