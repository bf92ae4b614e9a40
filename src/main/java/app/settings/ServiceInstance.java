package app.settings;

import android.content.Context;

/**
 * A service made for a context with its settings.
 */
public final class ServiceInstance {
    public final Context context;
    public final ServiceConfig config;

    /**
     * Both are kept as given; nothing here checks either for null.
     */
    public ServiceInstance(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
