package app.settings;

import com.google.android.datatransport.runtime.TransportContext;

/** An event transport with the context (backend, extras, priority) it sends in. */
public class DefaultTransport {
    /**
     * Starts null; nothing in this class sets it.
     */
    public TransportContext context;
}
