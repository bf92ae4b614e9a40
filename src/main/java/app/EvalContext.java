package app;

/** The state the rules change; a StateSnapshot. */
public class EvalContext {
    /**
     * Typed Object, so a caller must cast it to StateSnapshot itself.
     */
    public Object state;
}
