package app.settings

/** String concatenation of its parts, in order. */
object StringConcat {

    @JvmStatic
    fun concat(vararg parts: String): String {
        // No parts give the empty string; the parts join with no separator.
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }
}
