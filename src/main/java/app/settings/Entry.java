package app.settings;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen entry and the lifecycle owner (the screen) whose scope its work runs in.
 */
public class Entry {
    /**
     * The owner whose lifecycle scopes the entry's work; fixed at construction.
     */
    public final LifecycleOwner source;

    public Entry(LifecycleOwner source) {
        this.source = source;
    }

    /** The value the entry holds (null: cleared). */
    public Object value;
}
