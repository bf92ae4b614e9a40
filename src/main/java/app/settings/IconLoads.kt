package app.settings

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

/** A shortcut row's icon load: kind 0 the item's icon (loadIcon), kind 1 its drawable (loadDrawableAsync). */
class IconCompletionListener(private val item: LauncherItem, private val holder: ShortcutViewHolder, unused: Any?, private val kind: Int) : suspend () -> Drawable {
    override suspend fun invoke(): Drawable {
        val context = holder.itemView.context
        // Any kind other than 0 loads the drawable.
        return if (kind == 0) item.loadIcon(context) else item.loadDrawableAsync(context)
    }
}

/** The launched icon load of ShortcutViewHolder.loadIcon: runs the load, then shows its drawable. */
class LoadIconAction(private val load: suspend () -> Drawable?, private val holder: ShortcutViewHolder, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs after the load finishes; a null result is still handed to setIcon.
        holder.setIcon(load(), true)
    }
}
