package dralalio.launcher.purchase.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.settings.Analytics
import app.settings.Launcher
import app.settings.PurchaseModule
import app.settings.PurchaseProScreen
import kotlinx.coroutines.launch

/**
 * The Pro purchase screen (PurchaseProScreen) over the billing client (billingManager). The
 * billing client, the purchase module and analytics come from Koin once the DI issue registers
 * them; until then whoever starts the activity hands them in before onCreate.
 */
class PurchaseProActivity : AppCompatActivity() {
    lateinit var billingManager: Launcher
    lateinit var purchaseModule: PurchaseModule
    lateinit var analytics: Analytics
    lateinit var screen: PurchaseProScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = PurchaseProScreen(this, false, purchaseModule, analytics)
        lifecycleScope.launch { screen.runEntranceAnimation() }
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
