package dralalio.launcher.usage_breaker

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.settings.OverlayHostImpl
import app.settings.PromptResult
import dralalio.launcher.R
import dralalio.launcher.ui.BaseActivity

/**
 * The usage breaker's screen: the prompt on show (from [OverlayHostImpl]) with its exit, snooze
 * and home buttons; its back press closes it, which answers the prompt with no button.
 */
class UsageBreakerActivity : BaseActivity() {
    fun closeBreaker() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no prompt on show there is nothing to answer, so the screen closes at once.
        val host = OverlayHostImpl.shown ?: return finish()
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(this).apply { text = host.prompt?.label })
        // Each pair is a button's text and the result its tap answers with.
        for ((label, result) in listOf(R.string.usage_breaker_exit to PromptResult.EXIT,
                R.string.usage_breaker_snooze to PromptResult.SNOOZE, R.string.usage_breaker_go_home to PromptResult.GO_HOME)) {
            column.addView(Button(this).apply {
                setText(label)
                setOnClickListener {
                    // The answer is given before finish, and so before onDestroy runs.
                    host.answer(result)
                    finish()
                }
            })
        }
        setContentView(column)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real close answers with no button. A destroy for a configuration change leaves
        // isFinishing false and the prompt unanswered.
        if (isFinishing) OverlayHostImpl.shown?.answer(null)
    }
}
