package app.settings;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after the current call returns.
 */
public final class Scheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void schedule(long id, Runnable action) {
        MAIN.post(action);
    }
}
