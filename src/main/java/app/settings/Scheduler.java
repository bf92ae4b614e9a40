package app.settings;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after the current call returns.
 */
public interface Scheduler {
    Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Posts even from the main thread, so the action never runs before this returns.
     */
    static void schedule(long id, Runnable action) {
        MAIN.post(action);
    }
}
