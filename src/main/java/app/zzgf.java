package app;

/** The Gservices lookup's failure (the measurement library's own exception type, not public API). */
public class zzgf extends Exception {
    public zzgf(String message) {
        // Keeps only a message, with no cause.
        super(message);
    }
}
