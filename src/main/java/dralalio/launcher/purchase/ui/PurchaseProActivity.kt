package dralalio.launcher.purchase.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.settings.Analytics
import app.settings.AppPrefs
import app.settings.Cursor2
import app.settings.HardwareOwner
import app.settings.NiagaraAccess
import app.settings.ProAccessVerifyTask
import app.settings.PurchaseRepository
import app.settings.SettingsHolder
import app.settings.Launcher
import app.settings.PurchaseModule
import app.settings.PurchaseProScreen
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The Pro purchase screen (PurchaseProScreen) over the billing client (billingManager). The
 * billing client and the Pro state come from Koin's main module unless handed in; the purchase
 * module, analytics and the report's parts, which no module gives, are handed in before onCreate.
 */
class PurchaseProActivity : AppCompatActivity(), HardwareOwner {
    lateinit var billingManager: Launcher
    lateinit var purchaseModule: PurchaseModule
    lateinit var analytics: Analytics
    lateinit var screen: PurchaseProScreen
    // The mismatch report's parts: the Pro state, the error reporter and the account's access.
    lateinit var proAccess: SettingsHolder
    lateinit var errors: Cursor2
    lateinit var niagaraAccess: NiagaraAccess
    override val session get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::billingManager.isInitialized) billingManager = get()
        if (!::proAccess.isInitialized) proAccess = get()
        screen = PurchaseProScreen(this, false, purchaseModule, analytics)
        lifecycleScope.launch { screen.runEntranceAnimation() }
        // Play reports a purchase while Pro access is missing: the mismatch is reported.
        billingManager.onPurchases = { purchases ->
            if (purchases.isNotEmpty() && !proAccess.current().enabled) {
                lifecycleScope.launch(block = ProAccessVerifyTask(this, window.decorView,
                    AppPrefs(getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)), errors, PurchaseRepository, niagaraAccess))
            }
        }
        // Back fades the screen out before the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                lifecycleScope.launch {
                    screen.runExitAnimation()
                    screen.fadeOutAndRemove()
                    finish()
                }
            }
        })
    }
}
