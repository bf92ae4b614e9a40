package app.settings;

import java.util.List;

/**
 * Where a set of home items comes from (the item repository is one). IndexedItem pairs one with a
 * count.
 */
public interface ItemSource {
    /** The items in home order (SourceLoader). */
    List getSortedItems();
}
