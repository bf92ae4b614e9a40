package app.settings;

/** What ManualResetEvent answers: whether it is open. */
public interface Gate {
    boolean test(Token token);

    /**
     * Answers from the current state alone, with no token to test.
     */
    boolean isOpen();
}
