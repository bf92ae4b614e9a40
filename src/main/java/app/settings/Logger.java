package app.settings;

import android.util.Log;

/**
 * The app's logger: writes its lines to Android's log under its tag.
 */
public class Logger {
    /**
     * logError always uses this tag, not the tag of any instance.
     */
    public static final String TAG = "Launcher";
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    /**
     * Logs the throwable with its stack trace.
     */
    public static void logError(Throwable th) {
        // String.valueOf turns a null message into "null", so Log.e always gets a message along
        // with the stack trace.
        Log.e(TAG, String.valueOf(th.getMessage()), th);
    }
}
