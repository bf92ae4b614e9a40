package app.settings;

/**
 * The collection helpers before IterableUtils in its chain of helper classes; it adds none of its
 * own.
 */
public abstract class IterableUtilsBase {
}
