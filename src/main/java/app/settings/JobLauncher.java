package app.settings;

public interface JobLauncher
{
    /**
     * Starts a job in the given coroutine context.
     */
    Job2 launch(final Object p0, final CoroutineContext p1);
}
