package common;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    /**
     * Logs the exception under the given message.
     */
    public static void logException(Throwable throwable, String message) {
        Log.e("Launcher", message, throwable);
    }
}
