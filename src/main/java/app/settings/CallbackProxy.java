package app.settings;

/** A result BaseClient's handler delivers to it (Play Services' own are internal); released ones are dropped on disconnect. */
public abstract class CallbackProxy {
    public final BaseClient client;
    public final int status;
    public boolean released;

    public CallbackProxy(BaseClient client, int status) {
        this.client = client;
        this.status = status;
    }

    /**
     * Synchronized on the proxy. Nothing here ever clears the flag once it is set.
     */
    public synchronized void release() {
        released = true;
    }
}
