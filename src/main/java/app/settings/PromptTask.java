package app.settings;

/** A definition just registered, with its module: PromptQueue applies an option to it. */
public final class PromptTask {
    /**
     * This registry's module indexes secondary types in PromptQueue, and it may differ from
     * job.registry.
     */
    public final ActionRegistry registry;
    public final PromptJob job;

    public PromptTask(ActionRegistry registry, PromptJob job) {
        this.registry = registry;
        this.job = job;
    }
}
