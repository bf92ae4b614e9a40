package app.settings;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

/** A Play Services connection waiting on a failure's resolution: the pending failure, and the host whose handler retries. */
public final class ConnectionState {
    /**
     * Atomic, so the pending failure can be set and taken across threads.
     */
    public final AtomicReference pending = new AtomicReference();
    public Host host;

    public static final class Host {
        /**
         * The handler whose thread runs the retry.
         */
        public Handler handler;
    }
}
