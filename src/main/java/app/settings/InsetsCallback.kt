package app.settings

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Applies window insets to a view, given the padding and margins the view had before any insets
 * were applied; returns the insets to pass on.
 */
fun interface InsetsCallback {
    /**
     * The rects are this pass's copies; changes to them last only for this pass.
     */
    fun onApplyInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect,
        initialMargin: Rect
    ): WindowInsetsCompat
}
