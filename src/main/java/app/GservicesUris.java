package app;

import android.net.Uri;

/** The Gservices content provider's URIs. */
public final class GservicesUris {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    /**
     * Queried with the prefixes as selection arguments to read a whole group of keys.
     */
    public static final Uri prefixUri = Uri.parse("content://com.google.android.gsf.gservices/prefix");
}
