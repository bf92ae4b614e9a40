package app.settings

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Suspends until the animation ends (also when it is cancelled); cancelling the coroutine cancels
 * the animation.
 */
suspend fun awaitEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation { animator.cancel() }
    // setListener replaces any listener the view's animator already had. This one clears itself on
    // end, so a later animation on the view does not reach a finished continuation.
    animator.setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animator.setListener(null)
            // onAnimationEnd also fires after cancel(). The isActive check skips a continuation
            // that is already cancelled.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    })
}

/**
 * Suspends until the view has been laid out.
 */
suspend fun awaitLayout(view: View) = suspendCancellableCoroutine<Unit> { continuation ->
    view.doOnLayout {
        // doOnLayout runs at once if the view is already laid out and no layout is pending;
        // otherwise it runs after the next layout.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}

/**
 * Shows a dialog row's text, lets the binder fill the icon, and once the row is laid out fades
 * the animated container in while it slides up 16 dp, in 300 ms.
 */
suspend fun revealText(animatedView: View, binder: Combiner, root: View, icon: ImageView, content: TextView, title: CharSequence?) {
    content.text = title
    binder.combine(icon, content)
    // The view is hidden before waiting for layout, so the text never shows at full opacity in its
    // final spot.
    animatedView.alpha = 0f
    awaitLayout(root)
    // The offset is set once laid out. For example, density 2.75 gives 16 × 2.75 = 44 px below the
    // final position.
    animatedView.translationY = 16 * root.resources.displayMetrics.density
    // The animation moves back to alpha 1 and translation 0, which slides the view up into place.
    awaitEnd(animatedView.animate().alpha(1f).translationY(0f).setInterpolator(Interpolators.fadeIn).setDuration(300L))
}

/**
 * Loads the adapter's wallpapers in the background, for the given (themed) context, and hands
 * them to the adapter; the context is kept for later reloads.
 */
suspend fun loadWallpapers(adapter: WallpaperAdapter, context: Context): List<Any?> {
    // The context is stored before loading, so reloadWallpapers works even if this load is
    // cancelled midway.
    adapter.context = context
    // Only the loader runs on the background dispatcher; submit runs back on the caller's
    // dispatcher.
    val items = withContext(AppDispatchers.background) { adapter.loader.invoke(context) }
    adapter.submit(items)
    return items
}

/**
 * The first load of a wallpaper list: the list is hidden while it has nothing to show.
 */
suspend fun loadPreview(adapter: WallpaperAdapter, context: Context, refs: ViewRefs) {
    val items = loadWallpapers(adapter, context)
    // An empty result hides the list entirely instead of leaving an empty area.
    refs.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
}

/**
 * Loads the wallpapers again after the key they depend on changed; nothing when the list was
 * never loaded.
 */
suspend fun reloadWallpapers(adapter: WallpaperAdapter) {
    // A null context means loadWallpapers has never run for this adapter.
    val context = adapter.context ?: return
    loadWallpapers(adapter, context)
}

/**
 * Asks for POST_NOTIFICATIONS through the state's request tracker and waits for the answer; when
 * it is granted the dialog that asked is dismissed.
 */
suspend fun requestNotificationPermission(state: NotificationState, dialog: DialogInterface) {
    // This suspends until the user answers; a denial leaves the dialog open.
    val granted = PermissionTask(state.tracker, Manifest.permission.POST_NOTIFICATIONS)()
    if (granted) {
        dialog.dismiss()
    }
}

/**
 * Appends the entry to the log, off the main thread.
 */
suspend fun logEntry(logger: EntryLogger, cursor: EntryLogLine) {
    // The caller suspends until log returns on the background dispatcher.
    withContext(AppDispatchers.background) { logger.log(cursor) }
}

/**
 * Adds the item to the mode's allowed items, off the main thread.
 */
suspend fun allowItem(mode: AllowMode, item: LauncherItem) {
    withContext(AppDispatchers.background) { mode.allow(item) }
}

/**
 * Closes the dialog and opens the system's settings page of the app the permission item belongs
 * to, where its permissions are changed; an app no longer installed has no page to open.
 */
suspend fun openPermissionSettings(usage: PermissionUsage, item: PermissionItem, dialog: DialogInterface) {
    val context = usage.context
    // getPackageInfo throws NameNotFoundException for a package that is not installed. The lookup
    // runs off the main thread.
    val installed = withContext(AppDispatchers.background) {
        try {
            context.packageManager.getPackageInfo(item.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    // The dialog is dismissed in both cases, so an uninstalled app's item just closes it.
    dialog.dismiss()
    if (installed) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", item.packageName, null))
        // FLAG_ACTIVITY_NEW_TASK is needed when usage.context is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
