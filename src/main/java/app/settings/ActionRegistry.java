package app.settings;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/** The Koin module the code's module bodies register their definitions into. */
public class ActionRegistry {
    public final Module module;

    public ActionRegistry(Module module) {
        this.module = module;
    }

    /** Whether the module's definitions are created when Koin starts. */
    public boolean isEnabled() {
        // Reads the module's own flag; add does not change it.
        return module.get_createdAtStart();
    }

    /** Queues a shared definition to be created when Koin starts. */
    public void add(ComponentProvider provider) {
        // The factory must be a SingleInstanceFactory, or the cast throws ClassCastException.
        module.prepareForCreationAtStart((SingleInstanceFactory) provider.factory);
    }
}
