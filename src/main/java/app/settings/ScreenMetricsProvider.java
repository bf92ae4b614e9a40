/*
 * Reads the current window bounds from the system WindowManager and wraps them in a WindowMetrics;
 * getCurrentWindowMetrics needs API level 30 or later.
 */
package app.settings;

import android.content.Context;
import android.view.WindowManager;

import androidx.window.layout.WindowMetrics;

public final class ScreenMetricsProvider {
   public static final ScreenMetricsProvider INSTANCE = new ScreenMetricsProvider();

   public final WindowMetrics getScreenMetrics(Context context) {
      WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      return new WindowMetrics(windowManager.getCurrentWindowMetrics().getBounds());
   }
}
