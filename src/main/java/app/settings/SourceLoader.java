package app.settings;

import java.util.List;

/** Loads an item source: its items in home order (ReleaseCoroutine). */
public final class SourceLoader {
    private SourceLoader() {
    }

    /**
     * A raw list, in the order the source sorts it, unchanged.
     */
    public static List load(ItemSource source) {
        return source.getSortedItems();
    }
}
