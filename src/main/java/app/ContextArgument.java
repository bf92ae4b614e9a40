package app;

/** The argument each rule gets: the context. */
public class ContextArgument {
    public final EvalContext context;

    public ContextArgument(EvalContext context) {
        // Keeps the context itself, so a rule's changes reach its state.
        this.context = context;
    }
}
