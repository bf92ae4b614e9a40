package app.settings

/** The value side of a kotlin.Result passed as a plain value. */
object ResultValues {

    /**
     * The value of a successful Result, null for a failed one; a value that is no Result is
     * returned as it is.
     */
    @JvmStatic
    fun valueOf(result: Any?): Any? = if (result is kotlin.Result<*>) result.getOrNull() else result
}
