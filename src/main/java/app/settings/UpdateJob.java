package app.settings;

/**
 * A job that waits for an update of its manager.
 */
public final class UpdateJob {
    public final UpdateManager manager;

    public UpdateJob(UpdateManager manager) {
        // The manager is fixed for the job's lifetime.
        this.manager = manager;
    }
}
