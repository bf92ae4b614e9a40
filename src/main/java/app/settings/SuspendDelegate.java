package app.settings;

import kotlin.coroutines.Continuation;

/** A suspend function's owner as its frame (DelegatingContinuation) re-enters it: doResume(frame). */
public interface SuspendDelegate {
    /**
     * Returns the result, or the suspension marker when it suspends again.
     */
    Object doResume(Continuation continuation);
}
