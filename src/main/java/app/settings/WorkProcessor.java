package app.settings;

import java.util.HashMap;

/**
 * Keeps the background jobs that are running, one start per job spec.
 */
public class WorkProcessor {
    /**
     * Keyed by spec id, so at most one token runs per spec. Reads and writes happen under this
     * object's lock.
     */
    private final HashMap<String, WorkToken> running = new HashMap<>();

    /** Starts the job unless its spec is running already; true when it started. */
    public synchronized boolean startWork(WorkToken token, LaunchExtras extras) {
        if (running.containsKey(token.workSpecId)) {
            return false;
        }
        running.put(token.workSpecId, token);
        return true;
    }

    /** Stops the job if this token started it; true when it was running. */
    public synchronized boolean stopWork(WorkToken token, int reason) {
        // remove(key, value) drops the entry only when this exact token is mapped. Another token
        // for the same spec stops nothing.
        return running.remove(token.workSpecId, token);
    }
}
