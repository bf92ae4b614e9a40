package app.settings;

/**
 * Merges two values into one result.
 */
public interface Combiner extends FunctionMarker {

    Object combine(Object a, Object b);
}
