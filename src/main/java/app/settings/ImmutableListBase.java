package app.settings;

import java.util.AbstractList;

/**
 * List base that records at construction whether the list may change; the bases that pass false
 * are read-only, and AbstractList refuses every change.
 */
public abstract class ImmutableListBase extends AbstractList {
    /**
     * Only recorded; nothing here reads it.
     */
    public final boolean mutable;

    protected ImmutableListBase(boolean mutable) {
        this.mutable = mutable;
    }
}
