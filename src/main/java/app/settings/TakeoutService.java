package app.settings;

/**
 * The service that takes data-export (takeout) requests; its client calls the account server.
 */
public class TakeoutService implements Feature24 {
    public final ApiClient apiClient;

    public TakeoutService(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The DI graph's definition (ComponentFactory's default kind), with its own account client. */
    public TakeoutService(AppContext appContext, android.content.SharedPreferences preferences, ConfigStore config, Bookmarks bookmarks, Cursor cursor, Clock clock, Drawer drawer, AppSettings scope, Menu menu) {
        // Every dependency passed to this constructor is ignored; only a new ApiClient is kept, so
        // each instance built this way has its own client.
        this(new ApiClient());
    }
}
