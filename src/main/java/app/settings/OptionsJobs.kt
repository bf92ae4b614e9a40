package app.settings

import android.view.View
import android.widget.ImageView

/** Loads the sheet item's icon into the view; the loading indicator then goes. */
suspend fun loadOptionsIcon(screen: AppOptionsScreen, view: ImageView?) {
    val icon = screen.itemOptions.loadIcon(screen.context)
    // A null view is allowed: the icon is still loaded and the indicator still hidden.
    view?.setImageDrawable(icon)
    screen.loadingView.visibility = View.GONE
}
