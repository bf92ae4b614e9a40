package app.settings;

/**
 * The name a function is called by in an expression.
 */
public final class FunctionName {
    public final String name;

    public FunctionName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Gives the bare name, so it prints as the expression spells it.
        return name;
    }
}
