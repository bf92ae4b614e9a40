package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

// The parts SettingsActionHandler's variants take, written from it.

/** A list dialog's holder (the first argument of the list variants). */
class ListHolder

// Icon-size seek bar (variant 6).

/** A seek bar row: its value, where it is kept, its range in steps, who hears its changes and its value text. */
class SettingsOwner(
    @JvmField var value: Int, @JvmField val preferences: SharedPreferences?, @JvmField val key: String,
    @JvmField val min: Int, @JvmField val step: Int, @JvmField val listener: SizeChangeListener?,
    @JvmField val formatter: (Int) -> CharSequence,
)

/** Hears the seek bar's previewed values for its owner (the icon-size controller). */
class SizeChangeListener(@JvmField val owner: Any)

/**
 * The base of the preview items; its view may be null.
 */
open class PreviewItem(@JvmField val view: View?)

/** The icon-size screen's preview item. */
class IconPreviewItem(view: View?) : PreviewItem(view)

/** The icon-size screen: the preview it refreshes, the items it tells, where the size is kept; the change is logged once. */
class IconSizeController(
    @JvmField val previewContainer: PreviewContainer?, @JvmField val store: ItemStore, @JvmField val observer: StoreObserver,
    @JvmField val context: Context, @JvmField val preferences: SharedPreferences,
) {
    /**
     * False until the first size change is logged, which keeps that log to a single entry.
     */
    @JvmField var sizeChangeLogged = false
}

/**
 * A fun interface, so a lambda can serve as the container.
 */
fun interface PreviewContainer {
    fun refresh(preview: View)
}

/** The items whose icons are sized. */
class ItemStore

fun interface StoreObserver {
    fun onChanged(store: ItemStore)
}

// Search-index pick (variant 2).

/** A row of a pick list. */
interface DataItem

/** Picking it resets the choice. */
object ResetSignal

/** An index choice; kinds 1 and 3 ask for an index task instead of being picked. */
class IndexEntry(@JvmField val kind: Int) : DataItem

/** The pick's owner: the dialogs, the index (`target`), the entry picked and the index task asked for. */
class Continuation2Holder(@JvmField val dialogs: Provider?, @JvmField val target: SearchIndex) {
    /**
     * Null until an entry is picked; NavTask sets it back to null.
     */
    @JvmField var picked: DataItem? = null
    /**
     * 0 until an IndexTask records its kind; after that, it holds the kind that ran last.
     */
    @JvmField var indexTask = 0
}

/** Asks for index task 1 or 2. */
class IndexTask(private val index: SearchIndex, private val holder: Continuation2Holder, private val kind: Int) : Runnable {
    override fun run() {
        // Only records the kind on the holder, so a later run replaces it.
        holder.indexTask = kind
    }

    companion object {
        /** Runs the task (the dialogs go unused). */
        @JvmStatic
        fun run(dialogs: Provider?, task: IndexTask) = task.run()
    }
}

/** Resets the pick. */
class NavTask(private val holder: Continuation2Holder, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.picked = null
    }
}

/** Picks the entry. */
class SelectTask(private val item: DataItem?, private val index: SearchIndex, private val holder: Continuation2Holder, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null item leaves picked null, the same result as a reset.
        holder.picked = item
    }
}

// Rows on a host screen (variants 3, 5, 7 and the last).

object ScopeUtils {
    /** The scope of the screen (a lifecycle owner) that a row runs in. */
    @JvmStatic
    fun scopeOf(environment: Environment) = (environment as androidx.lifecycle.LifecycleOwner).lifecycleScope
}

/**
 * Rounded to whole pixels; a nonzero dimension gives at least one pixel.
 */
object ResourceProvider2 {
    @JvmStatic
    fun dimensionPixels(context: Context, id: Int) = context.resources.getDimensionPixelSize(id)
}

/** A row's host: its screen (`anchor`) and its item (`target`). */
open class HostBase {
    /**
     * Both start null, so readers must check them before use.
     */
    @JvmField var anchor: Environment? = null
    @JvmField var target: Any? = null
}

/** A click on a row view runs the handler with the host and the view. */
class ViewClickTask(private val handler: Function2<Any?, Any?, Any?>, private val host: Host, private val view: View, kind: Int) : View.OnClickListener {
    /**
     * Uses the view given at construction, not the clicked v. The two differ if this listener is
     * attached to another view.
     */
    override fun onClick(v: View) {
        handler.invoke(host, view)
    }
}

// Variants whose tasks (TaskA to TaskC) do nothing: their parts hold what the handler hands them.
class Menu2
class Holder2
class Entry2
class Holder6
/**
 * Holds the handler's arguments untyped and unchecked.
 */
class Holder5(@JvmField val config: Any?, @JvmField val loader: Any?, @JvmField val style: Any?, @JvmField val handler: Any?, @JvmField val tracker: Any?)
class Holder8 {
    @JvmField var type: Byte = 0
}
class RowHost(@JvmField val owner: Environment)

class ItemViewBinder(
    host: Host, view: View, item: Any?, holder: Holder6?, flag: Boolean, extra: Any?, config: Any?, loader: Any?, style: Any?, handler: Any?, tracker: Any?,
)

class TaskA(menu: Menu, menu2: Menu2?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class TaskB(holder: Holder2?, entry: Entry2?, host: Host, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class TaskC(row: RowHost, view: View, appContext: AppContext?, analytics: GestureService?, cursor: ErrorNotifier?, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
