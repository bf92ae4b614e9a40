package app.settings;

import android.net.Uri;

/** A phenotype flag: its key in the flag store at uri, and the value used when the store has none. */
public final class FeatureFlag {
    public final Uri uri;
    public final String name;
    /**
     * Typed as Object so one class holds any flag type; createBooleanFlag stores a Boolean here.
     */
    public final Object defaultValue;

    public FeatureFlag(Uri uri, String name, Object defaultValue) {
        this.uri = uri;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
