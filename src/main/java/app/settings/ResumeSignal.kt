package app.settings

import kotlinx.coroutines.channels.Channel

/** Lets a waiting verification go on once the reset it asked for was done. */
class ResumeSignal {
    /**
     * Conflated, so a resume sent before await is kept, and several resumes before one await count
     * as one.
     */
    private val channel = Channel<Unit>(Channel.CONFLATED)

    suspend fun await() = channel.receive()

    fun resume() {
        channel.trySend(Unit)
    }
}
