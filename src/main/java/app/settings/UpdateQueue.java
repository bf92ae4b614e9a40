package app.settings;

/**
 * The item repository's queue of pending updates; it holds nothing.
 */
public final class UpdateQueue {
}
