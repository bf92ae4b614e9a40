package app.settings

import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The insets listener SpanUtils.applyWindowInsets (kind 1) and applyWindowInsetsToGroup (kind 0)
 * install: each pass hands the callback copies of the view's starting padding and margins, so a
 * callback that changes them cannot make insets pile up.
 */
class InsetsApplier(
    private val callback: InsetsCallback,
    private val initialPadding: Rect,
    private val initialMargin: Rect,
    private val kind: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            // Fresh copies each pass, so the callback's changes never reach the stored starting
            // values. Any other kind throws on the first pass.
            0, 1 -> return callback.onApplyInsets(view, insets, Rect(initialPadding), Rect(initialMargin))
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
