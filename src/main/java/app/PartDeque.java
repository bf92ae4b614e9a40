package app;

/** The parts of a path still to be read, first to last. */
public class PartDeque {
    public static final Object[] EMPTY_ELEMENTS = {};
    public Object[] elements = EMPTY_ELEMENTS;
    public int size;
    private int head;

    public PartDeque(int capacity) {
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Call only after isEmpty() is false; nothing here checks for an empty deque.
     */
    public Object removeFirst() {
        size--;
        return elements[head++];
    }
}
