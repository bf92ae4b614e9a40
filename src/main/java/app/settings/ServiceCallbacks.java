package app.settings;

/** Where the broker answers BaseClient's request, tagged with the client's generation when it asked. */
public final class ServiceCallbacks {
    public final BaseClient client;
    /**
     * Fixed at creation, so it keeps the generation from when the request was made.
     */
    public final int generation;

    public ServiceCallbacks(BaseClient client, int generation) {
        this.client = client;
        this.generation = generation;
    }
}
