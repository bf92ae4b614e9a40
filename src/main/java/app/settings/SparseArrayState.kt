package app.settings

/**
 * The storage of a sparse int-keyed array: sorted keys and their values in parallel arrays, the
 * first size slots in use. A removed slot holds SpanUtils.emptyMarker and sets garbage until
 * SpanUtils.compact drops it.
 */
class SparseArrayState(
    @JvmField var keys: IntArray,
    @JvmField var values: Array<Any?>,
    @JvmField var size: Int
) {
    /**
     * Set by a removal and kept until SpanUtils.compact drops the marked slots.
     */
    @JvmField var garbage: Boolean = false
}
