package app.settings;

/**
 * Provides an instance each time it is asked.
 */
public interface TaskProvider {
    /**
     * Called again each time an instance is needed; whether it is a new one is up to the
     * implementation.
     */
    Object get();
}
