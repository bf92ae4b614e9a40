package dralalio.launcher.util.exception;

/**
 * A value that cannot be stored as an entity's field.
 */
public final class EntityException extends RuntimeException {
    public EntityException(String message, Throwable cause) {
        // Unchecked, so callers need not declare it. The cause keeps the underlying error.
        super(message, cause);
    }
}
