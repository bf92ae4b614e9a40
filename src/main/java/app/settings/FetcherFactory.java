package app.settings;

/**
 * Callers must check for null before fetching.
 */
public interface FetcherFactory
{
    /**
     * The fetcher of the data with the given options, or null when this factory does not handle it.
     */
    coil.fetch.Fetcher create(final Object data, final coil.request.Options options);
}
