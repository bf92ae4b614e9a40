package app.settings;

/**
 * An item of a settings or purchase list.
 */
public abstract class ListItem {
}
