package app.settings

import android.content.Context
import android.widget.Toast

/** Short messages to the user. */
object ToastHelper {

    /**
     * Shows the text resource as a toast in context; textContext resolves the text, duration is
     * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    @JvmStatic
    fun show(context: Context, resId: Int, textContext: Context, duration: Int) {
        // The text comes from textContext, whose resources may differ from those of the context
        // that shows the toast.
        Toast.makeText(context, textContext.getText(resId), duration).show()
    }
}
