package app.settings;

import kotlin.coroutines.Continuation;

/** A suspend function's owner as its frame (ExecuteContinuation) re-enters it: execute(argument, frame). */
public interface CoroutineOwner {
    /**
     * Returns the result, or COROUTINE_SUSPENDED when the frame is resumed later.
     */
    Object execute(Object argument, Continuation continuation);
}
