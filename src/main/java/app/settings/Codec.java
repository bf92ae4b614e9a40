package app.settings;

/**
 * Implemented by ExceptionUtils, which declares its own encode and decode members; it carries no
 * members of its own.
 */
public interface Codec {
}
