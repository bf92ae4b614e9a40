package app.settings

/** PriceAnalytics: makes sure the Play country is known. */
interface Fetcher {
    fun ensureCountry()
}

/** The value of a PriceState that is not computed yet. */
enum class PriceCacheState { EMPTY }

/** A lazily computed value that can be reset to EMPTY under its lock. */
class PriceState(private val initializer: () -> Any?) {
    @JvmField val lock = Any()
    /**
     * EMPTY, not null, marks the unset state, so an initializer that returns null is cached too.
     */
    @JvmField var value: Any? = PriceCacheState.EMPTY

    fun getValue(): Any? = synchronized(lock) {
        // The initializer runs under the lock, so concurrent callers compute the value once. If it
        // throws, value stays EMPTY and the next call retries.
        if (value === PriceCacheState.EMPTY) value = initializer()
        value
    }
}
