package app.settings;

import java.util.List;

/**
 * The keys of a list's entries, in list order.
 */
public final class EntryKeys {
    /**
     * Kept as given, not copied, so later changes to the list show here.
     */
    public final List keys;

    public EntryKeys(List keys) {
        this.keys = keys;
    }
}
