package app.settings

/**
 * A task SpanUtils posts to the main thread. Kind 1 (postFrame) hands the value to the owner's
 * setPriority there.
 */
class PostedTask(private val owner: SpanUtils, private val value: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Any other kind is a programming error and throws on the main thread.
            1 -> owner.setPriority(value)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
