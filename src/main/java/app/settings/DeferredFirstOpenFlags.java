/*
 * Builds one static boolean flag when the class loads: a FlagFactory over the measurement
 * package's content URI creates it by name, with true passed as its value argument.
 */
package app.settings;

import android.net.Uri;

public final class DeferredFirstOpenFlags implements FlagDefinitions {
    public static final FeatureFlag DEFERRED_FIRST_OPEN;

    static {
        Uri uri = FlagUris.contentUriFor("com.google.android.gms.measurement");
        DEFERRED_FIRST_OPEN = new FlagFactory(null, uri, "", "", true, false, true, false, null).createBooleanFlag("measurement.service.deferred_first_open", true);
    }
}
