package common;

import java.util.ArrayDeque;

/**
 * Events waiting for the home screen.
 */
public final class EventQueue extends ArrayDeque<Object> {
    public EventQueue(int capacity) {
        // Only the initial size; the deque grows as needed.
        super(capacity);
    }
}
