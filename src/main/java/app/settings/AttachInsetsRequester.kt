package app.settings

import android.view.View

/**
 * Kind 0: asks for window insets again once the view is attached (insets only reach attached
 * views), then stops listening.
 */
class AttachInsetsRequester(private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                // Removed first so the request runs once, even if the view is attached again
                // later.
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }

    /**
     * Detaching needs no action.
     */
    override fun onViewDetachedFromWindow(view: View) {}
}
