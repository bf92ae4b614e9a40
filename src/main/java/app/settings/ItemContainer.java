package app.settings;

/**
 * Where an item sits (home, a folder, the drawer).
 */
public class ItemContainer {
}
