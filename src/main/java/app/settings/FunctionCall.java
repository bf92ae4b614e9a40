package app.settings;

import java.util.ArrayList;

/**
 * A call in an expression: the function's name and its argument nodes.
 */
public final class FunctionCall implements Node {
    public final String name;
    /**
     * The argument nodes, in call order; the list is kept as given, not copied.
     */
    public final ArrayList arguments;

    public FunctionCall(String name, ArrayList arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
