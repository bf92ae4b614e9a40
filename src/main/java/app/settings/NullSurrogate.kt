package app.settings

/**
 * The "nothing collected yet" mark of Analytics.first: a flow element is never this object, so a
 * first element that is a real null stays apart from no element at all.
 */
object NullSurrogate {
    @JvmField
    val NULL: Any = object {
        override fun toString() = "NULL"
    }
}
