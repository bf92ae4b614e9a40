package app.settings;

/** The outcome of BaseClient's bind, by status (16: it failed). */
public final class BindFailureTask extends CallbackProxy {
    public BindFailureTask(BaseClient client, int status) {
        // Adds nothing of its own; client and status pass through unchanged.
        super(client, status);
    }
}
