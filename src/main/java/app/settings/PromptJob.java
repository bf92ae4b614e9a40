package app.settings;

/** A definition registered in a module (FlowStep) or a registry and definition pair (SetupTask). */
public class PromptJob {
    public final ActionRegistry registry;
    public final ComponentProvider provider;

    public PromptJob(ActionRegistry registry, ComponentProvider provider) {
        this.registry = registry;
        this.provider = provider;
    }

    /**
     * The module is passed as the registry, and the provider is taken from the holder.
     */
    public PromptJob(ServiceModule module, InstanceHolder holder) {
        this(module, holder.provider);
    }
}
