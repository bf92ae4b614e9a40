package app.settings;

/**
 * Where a set of home items comes from (the item repository is one). IndexedItem pairs one with a
 * count; no member of it is called yet.
 */
public interface ItemSource {
}
