package app.settings;

public abstract class ThreadContextUtils {
    public static final Symbol NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS", 4);

    /**
     * Undoes updateThreadContext; obj must be the exact value that call returned.
     */
    public static final void restoreThreadContext(CoroutineContextHolder coroutineContextHolder, Object obj) {
        if (obj == NO_THREAD_ELEMENTS) {
            return;
        }
        if (obj instanceof ThreadStateHolder) {
            ThreadStateHolder threadStateHolder = (ThreadStateHolder) obj;
            ThreadElement[] threadElementArr = threadStateHolder.elements;
            // Restore in reverse order of update
            for (int length = threadElementArr.length - 1; -1 < length; length--) {
                threadElementArr[length].restore(threadStateHolder.values[length]);
            }
            return;
        }
        ((ThreadElement) coroutineContextHolder.fold(null, PromptSide.RESTORE_ELEMENT)).restore(obj);
    }

    /**
     * Pass null to count the thread elements first; a count of zero returns the sentinel so
     * restore does nothing.
     */
    public static final Object updateThreadContext(CoroutineContextHolder coroutineContextHolder, Object obj) {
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
        return ((ThreadElement) obj).update(coroutineContextHolder);
    }
}
