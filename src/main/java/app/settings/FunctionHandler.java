package app.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates calls of the functions named in names: invoke gives the node a call with those
 * arguments stands for.
 */
public abstract class FunctionHandler {
    public final ArrayList<FunctionName> names;

    protected FunctionHandler(ArrayList<FunctionName> names) {
        this.names = names;
    }

    /**
     * Called with a name listed in names; the node returned stands in for the whole call.
     */
    public abstract Node invoke(String name, TaskRunner runner, List arguments);
}
