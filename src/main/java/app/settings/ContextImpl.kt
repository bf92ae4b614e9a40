package app.settings

import kotlinx.coroutines.Deferred

/**
 * The launcher's data host: the lookups its callers use, which LauncherHost implements.
 */
abstract class ContextImpl : CoroutineHost(), ContextApi {
    /** The items shown as favorites. */
    @JvmField val favorites: MutableList<LauncherItem> = ArrayList()

    /** Loads the record with this id; blocking, so callers run it on a background dispatcher. */
    abstract fun load(id: Long, first: Int?, second: Int?): Any?

    /** Loads the item's data once the request is answered. */
    abstract fun load(entry: LauncherItem, request: Deferred<*>): Any?

    /** Whether the item can be bound (shown) on the home screen. */
    abstract fun canBind(entry: LauncherItem, hint: Any?): Boolean

    /** The stored descriptor of the item. */
    abstract fun findDescriptor(entry: LauncherItem, option: Boolean): EntryDescriptor

    /** The badge of the item (a count or dot), or null for an item that shows none. */
    abstract suspend fun queryBadgeResult(entry: LauncherItem, flag: Boolean): BadgeResult?
}
