package app.settings;

import android.graphics.Rect;
import android.os.Bundle;

/**
 * The screen that shows an app's info sheet.
 */
public interface Backup {
    void showInfoSheet(AppInfo appInfo, Object item, Rect bounds, Bundle extras);

    /** Whether Play Billing answers here (DiagnosticsReporter's external check); no store, no billing. */
    default boolean isBillingAvailable() {
        // Defaults to unavailable; a screen must override this to report billing.
        return false;
    }
}
