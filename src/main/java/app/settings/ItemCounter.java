/*
 * Holds a seeded sequence number, the last key, and an insertion-ordered set of recent keys.
 */
package app.settings;

import java.util.LinkedHashSet;

public final class ItemCounter {
    public Long lastKey;
    public long sequence;
    public final LinkedHashSet recentKeys;

    public ItemCounter(long seed) {
        this.sequence = seed;
        this.recentKeys = new LinkedHashSet(4);
    }
}
