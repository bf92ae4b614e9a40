package app.settings;

import android.os.StrictMode;

/** The priority and, if any, the strict-mode policy a task's thread runs with. */
public final class ThreadConfig {
    public int priority;
    /**
     * Null means the task's thread gets no strict-mode policy.
     */
    public StrictMode.ThreadPolicy threadPolicy;
}
