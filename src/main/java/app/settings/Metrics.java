package app.settings;

import android.content.Context;

/** The metrics the DI graph builds (ComponentFactory kind 14) from the context. */
public class Metrics {
    public final Context context;

    public Metrics(Context context) {
        // Kept as passed for the life of this object.
        this.context = context;
    }
}
