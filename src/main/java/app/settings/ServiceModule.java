package app.settings;

import org.koin.core.module.Module;

/** SetupTask's name for the module registry: ready = created at start, register = prepare at start. */
public final class ServiceModule extends ActionRegistry {
    public final boolean ready;
    public final Definitions definitions = new Definitions();

    public ServiceModule(Module module) {
        super(module);
        // Read once at construction, so later changes to the enabled state do not update it.
        this.ready = isEnabled();
    }

    public void register(InstanceHolder holder) {
        add(holder.provider);
    }

    /** Declares a definition that gives a new instance each time. */
    public void declare(FactoryHolder holder) {
        Bindings.register(holder.binding, this);
    }

    /** The module's index of definitions by key. */
    public final class Definitions {
        public void put(String key, InstanceHolder holder) {
            // Writes straight into the module's mappings under the key, using the provider's
            // factory.
            module.getMappings().put(key, holder.provider.factory);
        }
    }
}
