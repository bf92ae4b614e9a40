package app;

import java.util.List;

/** A rule of Holder kind 16. */
public interface Rule {
    /**
     * A StatusResult with code 2 asks for the state to be rolled back.
     */
    EvalResult evaluate(Scope scope, List arguments);
}
