package app.settings;

import java.util.List;

/**
 * Where a set of home items comes from (the item repository is one). IndexedItem pairs one with a
 * count.
 */
public abstract class ItemSource implements ItemProvider {
    /** The text LauncherTaskContinuation kind 7's prompt shows for this source. */
    public CharSequence appsSource;

    /** The items in home order (SourceLoader). */
    public abstract List getSortedItems();
}
