package app.settings;

/**
 * The user's flags on an item.
 */
public class ItemFlags {
}
