package app.settings;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The thread context elements of one coroutine context and the values each had before
 * updateThreadContext set its own, in update order, so that restoreThreadContext can put them back.
 */
public final class ThreadStateHolder {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement[] elements;
    /**
     * The number of pairs appended so far; values[i] belongs to elements[i] for i below size.
     */
    public int size;

    public ThreadStateHolder(int count, CoroutineContext context) {
        this.context = context;
        this.values = new Object[count];
        this.elements = new ThreadContextElement[count];
    }

    /**
     * Fills slots in update order. A call beyond the count given at construction throws
     * ArrayIndexOutOfBoundsException.
     */
    public void append(ThreadContextElement element, Object value) {
        this.values[this.size] = value;
        this.elements[this.size++] = element;
    }
}
