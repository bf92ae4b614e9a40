package app.settings;

/** What the DI graph builds with ServiceFactory kind 4. */
public class RepositoryProvider {
    public final Repository repository;
    public final Analytics2 analytics;

    public RepositoryProvider(Repository repository, Analytics2 analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }
}
