package app.settings

/** Exception helpers. */
object ThrowableUtils {

    /** Attaches other to e as suppressed, unless they are the same throwable. */
    @JvmStatic
    fun addSuppressed(e: Throwable, other: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
        // itself, so the same instance is skipped.
        if (e !== other) {
            e.addSuppressed(other)
        }
    }

    /** Logs the exception and reports it as non-fatal (ExceptionUtils.logException). */
    @JvmStatic
    fun logException(e: Throwable) {
        ExceptionUtils.logException(e)
    }
}
