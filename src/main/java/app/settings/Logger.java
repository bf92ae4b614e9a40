package app.settings;

import android.util.Log;

/**
 * The app's error log.
 */
public class Logger {
    public static final String TAG = "Launcher";

    /**
     * Logs the throwable with its stack trace.
     */
    public static void logError(Throwable th) {
        Log.e(TAG, String.valueOf(th.getMessage()), th);
    }
}
