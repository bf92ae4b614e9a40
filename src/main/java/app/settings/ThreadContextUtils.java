package app.settings;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContextUtils {
    public static final Symbol NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS");

    /**
     * Undoes updateThreadContext; obj must be the exact value that call returned.
     */
    public static final void restoreThreadContext(CoroutineContext coroutineContextHolder, Object obj) {
        if (obj == NO_THREAD_ELEMENTS) {
            return;
        }
        if (obj instanceof ThreadStateHolder) {
            ThreadStateHolder threadStateHolder = (ThreadStateHolder) obj;
            ThreadContextElement[] threadElementArr = threadStateHolder.elements;
            // Restore in reverse order of update
            for (int length = threadElementArr.length - 1; -1 < length; length--) {
                threadElementArr[length].restoreThreadContext(coroutineContextHolder, threadStateHolder.values[length]);
            }
            return;
        }
        ((ThreadContextElement) coroutineContextHolder.fold(null, PromptSide.RESTORE_ELEMENT)).restoreThreadContext(coroutineContextHolder, obj);
    }

    /**
     * Pass null to count the thread elements first; a count of zero returns the sentinel so
     * restore does nothing.
     */
    public static final Object updateThreadContext(CoroutineContext coroutineContextHolder, Object obj) {
        Integer zero = 0;
        if (obj == null) {
            obj = coroutineContextHolder.fold(zero, PromptSide.INIT_ELEMENT);
        }
        if (obj == zero) {
            return NO_THREAD_ELEMENTS;
        }
        // Several elements share one holder that records each previous value for restore.
        if (obj instanceof Integer) {
            return coroutineContextHolder.fold(new ThreadStateHolder(((Number) obj).intValue(), coroutineContextHolder), PromptSide.UPDATE_ELEMENT);
        }
        return ((ThreadContextElement) obj).updateThreadContext(coroutineContextHolder);
    }
}
