package app.settings;

/** What the DI graph builds with ServiceFactory kind 4. */
public class RepositoryProvider {
    public final Repository repository;
    public final GestureService analytics;

    /**
     * Both are stored as given, with no null check.
     */
    public RepositoryProvider(Repository repository, GestureService analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }
}
