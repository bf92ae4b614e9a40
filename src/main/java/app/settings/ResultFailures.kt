package app.settings

/** The failure side of a kotlin.Result passed as a plain value. */
object ResultFailures {

    /** The throwable of a failed Result; null for a successful one or a value that is no Result. */
    @JvmStatic
    fun exceptionOf(result: Any?): Throwable? = if (result is kotlin.Result<*>) result.exceptionOrNull() else null
}
