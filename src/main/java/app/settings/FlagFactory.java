package app.settings;

import android.net.Uri;

/** Makes phenotype flags read from one flag store (Play Services measurement's own factory is internal). */
public final class FlagFactory {
    public final Uri uri;
    public final String prefix;

    /**
     * Only uri and prefix are kept; the other arguments change nothing here.
     */
    public FlagFactory(String prefsName, Uri uri, String gservicesPrefix, String prefix, boolean skipGservices, boolean preferGservices, boolean disableBypass, boolean autoSubpackage, Object allowedForContext) {
        this.uri = uri;
        this.prefix = prefix;
    }

    public FeatureFlag createBooleanFlag(String name, boolean defaultValue) {
        // The key is prefix plus name: prefix "a." and name "b" give "a.b".
        return new FeatureFlag(uri, prefix + name, defaultValue);
    }
}
