package app.settings;

import android.net.Uri;

/**
 * The Google Services settings provider.
 */
public final class SettingsUris {
    /**
     * Parsed once, when the class loads.
     */
    public static final Uri uri = Uri.parse("content://com.google.android.gsf.gservices");

    /**
     * Holds only a constant and is never made.
     */
    private SettingsUris() {
    }
}
