package app.settings;

import org.koin.core.context.GlobalContext;

/** The started Koin under the code's name: get().container.rootScope is its root scope. */
public final class ServiceLocator {
    public final ServiceLocator container = this;
    /**
     * Koin must be started before this is built, or GlobalContext.get() throws.
     */
    public final Object rootScope = new DependencyScope(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());

    /**
     * Makes a new instance on each call.
     */
    public static ServiceLocator get() {
        return new ServiceLocator();
    }
}
