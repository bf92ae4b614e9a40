package app.settings;

import kotlinx.coroutines.Job;

/** The key of the job in a coroutine context (kotlinx's Job.Key). */
public final class TaskJobs {
    /**
     * The same object as Job.Key, so a lookup with it finds the job of any coroutine context.
     */
    public static final Object KEY = Job.Key;

    private TaskJobs() {
    }
}
