package dralalio.launcher.usage_breaker

import dralalio.launcher.ui.BaseActivity

/** The usage breaker's screen; its back press closes it. */
class UsageBreakerActivity : BaseActivity() {
    fun closeBreaker() = finish()
}
