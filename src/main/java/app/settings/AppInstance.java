package app.settings;

import com.google.firebase.components.ComponentRuntime;

import java.util.HashMap;
import java.util.Map;

/** A Firebase app as ShutdownReceiver reads it (FirebaseApp keeps these private): the apps by name under LOCK, each starting its eager components. */
public final class AppInstance {
    public static final Object LOCK = new Object();
    /**
     * A HashMap is not thread-safe; read or change it only while holding LOCK.
     */
    public static final Map<String, AppInstance> INSTANCES = new HashMap<>();
    public final ComponentRuntime components;
    public final boolean isDefault;

    public AppInstance(ComponentRuntime components, boolean isDefault) {
        this.components = components;
        this.isDefault = isDefault;
    }

    public void initializeComponents() {
        // Components that are eager always start; those eager only in the default app start when
        // isDefault is true.
        components.initializeEagerComponents(isDefault);
    }
}
