package app.settings

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Kotlin Duration's value-class members for Java, which holds a Duration as its raw long. */
object Keyframes {
    /**
     * Compares raw longs, as Duration's value-class equality does; longHashCode hashes the same
     * raw long.
     */
    @JvmStatic
    fun longEquals(a: Long, b: Long) = a == b

    @JvmStatic
    fun longHashCode(duration: Long) = duration.hashCode()

    /** The raw long is the value shifted left once, its low bit 1 for milliseconds, 0 for nanoseconds. */
    @JvmStatic
    fun longToString(duration: Long) =
        (duration shr 1).toDuration(if (duration and 1L == 1L) DurationUnit.MILLISECONDS else DurationUnit.NANOSECONDS).toString()
}
