package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * What every list-state controller of the launcher is made with: the launcher state
 * (LauncherState) and the published ControllerState, both lazily resolved, and the services the
 * controllers share.
 */
public class ControllerDependencies {
    /**
     * Both Lazy values are resolved on first read, so building this bundle does not create the
     * launcher state or the ControllerState.
     */
    public final Lazy controllerProvider;
    public final Lazy stateProvider;
    public final Context context;
    public final SharedPreferences preferences;
    public final EventSink eventSink;
    public final ControllerListener listener;
    public final AppConfig host;
    public final ControllerFactory factory;
    /**
     * Coroutines started in this scope end when the scope is cancelled.
     */
    public final CoroutineScope registryProvider;

    public ControllerDependencies(Lazy controllerProvider, Lazy stateProvider, Context context, SharedPreferences preferences,
                    EventSink eventSink, ControllerListener listener, AppConfig host, ControllerFactory factory,
                    CoroutineScope registryProvider) {
        this.controllerProvider = controllerProvider;
        this.stateProvider = stateProvider;
        this.context = context;
        this.preferences = preferences;
        this.eventSink = eventSink;
        this.listener = listener;
        this.host = host;
        this.factory = factory;
        this.registryProvider = registryProvider;
    }
}
