package app.settings;

import android.content.Context;
import android.view.WindowManager;

public final class ScreenMetricsProvider {
   public static final ScreenMetricsProvider INSTANCE = new ScreenMetricsProvider();

   /**
    * Metrics come from the window manager's current window bounds. The first argument to create is
    * always null here.
    */
   public final ScreenMetrics getScreenMetrics(Context context) {
      WindowManager windowManager = (WindowManager) SystemServices.windowManager(context);
      return ScreenMetrics.create(null, ScreenMetricsProvider_androidKt.boundsOf(ScreenMetricsProvider_androidKt.currentWindowMetrics(windowManager)));
   }
}
