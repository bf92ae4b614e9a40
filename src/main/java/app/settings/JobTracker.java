package app.settings;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The jobs that run and the jobs that wait to run; a job leaves its set when it ends or is
 * cancelled, from any thread.
 */
public final class JobTracker {
    /**
     * Concurrent sets, so jobs can be added and removed from any thread without a lock.
     */
    public final Set<JobKey> runningJobs = ConcurrentHashMap.newKeySet();
    public final Set<JobKey> pendingJobs = ConcurrentHashMap.newKeySet();
}
