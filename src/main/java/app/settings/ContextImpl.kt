package app.settings

/**
 * The launcher's data host. Its lookups are the data area's work: that area implements these
 * members; only the ones called so far are declared here.
 */
abstract class ContextImpl : ContextApi {
    /** Loads the record with this id; blocking, so callers run it on a background dispatcher. */
    abstract fun load(id: Long, first: Int?, second: Int?): Any?

    /** Whether the item can be bound (shown) on the home screen. */
    abstract fun canBind(entry: LauncherItem, hint: Any?): Boolean

    /** The stored descriptor of the item. */
    abstract fun findDescriptor(entry: LauncherItem, option: Boolean): EntryDescriptor
}
