package app.settings;

import androidx.lifecycle.LifecycleOwner;

/**
 * The entry a screen hands to its rows.
 */
public class EntryImpl extends Entry {

    /**
     * Adds nothing to Entry; the source is passed straight through.
     */
    public EntryImpl(LifecycleOwner source) {
        super(source);
    }
}
