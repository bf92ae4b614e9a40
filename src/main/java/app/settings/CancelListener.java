package app.settings;

import kotlin.coroutines.Continuation;

/** Gives a stored result (a suspend call that does not suspend), or cancels a remote call. */
public interface CancelListener {
    /**
     * Hands back the stored result directly, without suspending the continuation.
     */
    Object getResult(AnimatorConfig config, Continuation continuation);

    /** Sends a one-way cancel to the remote service. */
    void sendCancel();
}
