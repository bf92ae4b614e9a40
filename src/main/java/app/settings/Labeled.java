package app.settings;

/**
 * ResettableIterator with no extra members.
 */
public interface Labeled extends ResettableIterator {
}
