package app.settings;

/**
 * The shortcut cache the item repository is built with.
 */
public class Cache {
}
