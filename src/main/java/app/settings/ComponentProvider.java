package app.settings;

import org.koin.core.instance.InstanceFactory;

/** A definition registered in a module: its binding and Koin's instance factory for it. */
public final class ComponentProvider {
    public final ComponentBinding binding;
    /**
     * Koin's instance factory, whose definition ComponentOptions edits in place.
     */
    public final InstanceFactory factory;

    public ComponentProvider(ComponentBinding binding, InstanceFactory factory) {
        this.binding = binding;
        this.factory = factory;
    }
}
