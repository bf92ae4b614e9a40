package app.settings;

/**
 * The stored icon sizes: newBuilder starts a change from them.
 */
public interface BuilderFactory {
    /**
     * Starts a change seeded from the stored icon sizes.
     */
    SizedIconBuilder newBuilder();
}
