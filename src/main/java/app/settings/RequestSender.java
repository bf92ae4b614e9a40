package app.settings;

/** Sends a request through a bound service client, reporting to a ResultCallback. */
public interface RequestSender {
    /**
     * Both are plain Objects, so a wrong type fails only where the implementation casts it.
     */
    void sendRequest(Object client, Object callback);
}
