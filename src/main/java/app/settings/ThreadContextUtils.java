/*
 * Switches thread-local state for the elements of a coroutine context and later switches it back,
 * and restoreThreadContext takes the value that updateThreadContext returned. A context with no
 * such elements yields the NO_THREAD_ELEMENTS marker, and restoring that marker does nothing.
 * Several elements are saved together in a ThreadStateHolder, and a single element keeps its own
 * saved state.
 */
package app.settings;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContextUtils {
    public static final Symbol NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS");

    /**
     * Undoes updateThreadContext; oldState must be the exact value that call returned.
     */
    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        // The holder keeps the elements and their saved values in parallel arrays indexed alike.
        if (oldState instanceof ThreadStateHolder) {
            ThreadStateHolder threadStateHolder = (ThreadStateHolder) oldState;
            ThreadContextElement[] threadElementArr = threadStateHolder.elements;
            // Restore in reverse order of update
            for (int i = threadElementArr.length - 1; -1 < i; i--) {
                threadElementArr[i].restoreThreadContext(context, threadStateHolder.values[i]);
            }
            return;
        }
        ((ThreadContextElement) context.fold(null, PromptSide.RESTORE_ELEMENT)).restoreThreadContext(context, oldState);
    }

    public static final Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        Integer zero = 0;
        // Without a precomputed count or element, the context is folded to count or find its
        // thread elements.
        if (countOrElement == null) {
            countOrElement = context.fold(zero, PromptSide.INIT_ELEMENT);
        }
        if (countOrElement == zero) {
            return NO_THREAD_ELEMENTS;
        }
        if (countOrElement instanceof Integer) {
            // For several elements, the holder is sized by the count and filled by folding each
            // element's update into it.
            return context.fold(new ThreadStateHolder(((Number) countOrElement).intValue(), context), PromptSide.UPDATE_ELEMENT);
        }
        return ((ThreadContextElement) countOrElement).updateThreadContext(context);
    }
}
