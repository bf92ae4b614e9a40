package app.settings;

import kotlin.coroutines.Continuation;

/** A suspend function's owner as its frame (SuspendCallImpl) re-enters it: invoke(argument, frame). */
public interface SuspendFunction {
    /**
     * Returns the result, or the suspension marker when it suspends again.
     */
    Object invoke(Object argument, Continuation continuation);
}
