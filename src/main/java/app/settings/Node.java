package app.settings;

/**
 * A node of a parsed expression.
 */
public interface Node {
}
