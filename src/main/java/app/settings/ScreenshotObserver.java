package app.settings;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Registered on the settings provider that PurchaseItem's setting reader reads (kind 0). The
 * reader reads afresh on each call, so a change needs no further work.
 */
public final class ScreenshotObserver extends ContentObserver {
    /**
     * No onChange here; the base class ignores changes, and the handler picks the thread.
     */
    public ScreenshotObserver(Handler handler) {
        super(handler);
    }
}
