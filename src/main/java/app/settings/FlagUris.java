package app.settings;

import android.net.Uri;

/** Where Play Services keeps a package's phenotype flags on the device. */
public final class FlagUris {
    public static Uri contentUriFor(String packageName) {
        // The package name is URI-encoded, so a "/" cannot split it into two path segments.
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
