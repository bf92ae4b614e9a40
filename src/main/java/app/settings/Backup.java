package app.settings;

import android.graphics.Rect;
import android.os.Bundle;

/**
 * The screen that shows an app's info sheet.
 */
public interface Backup {
    void showInfoSheet(AppInfo appInfo, Object item, Rect bounds, Bundle extras);
}
