package app.settings;

/**
 * The service that takes data-export (takeout) requests; its client calls the account server.
 */
public class Widgets {
    public final Batch apiClient;

    public Widgets(Batch apiClient) {
        this.apiClient = apiClient;
    }
}
