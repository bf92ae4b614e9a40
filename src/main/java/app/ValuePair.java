package app;

/** Two values. */
public class ValuePair {
    /**
     * Both are mutable and untyped; readers cast to what the writer stored.
     */
    public Object first;
    public Object second;
}
