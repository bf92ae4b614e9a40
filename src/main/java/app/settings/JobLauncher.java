package app.settings;

public interface JobLauncher
{
    /**
     * Starts a job in the given coroutine context.
     */
    coil.fetch.Fetcher launch(final Object p0, final coil.request.Options p1);
}
