package app.settings;

/**
 * Holds a value, or null while there is none.
 */
public interface ValueProvider {
    /**
     * Callers must test for null before casting or using the result.
     */
    Object getValue();
}
