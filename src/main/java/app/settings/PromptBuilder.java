package app.settings;

import org.koin.core.module.Module;

/** FlowStep's name for the module registry: enabled = created at start, addPrompt = prepare it at start. */
public final class PromptBuilder extends ActionRegistry {
    public final boolean enabled;

    public PromptBuilder(Module module) {
        super(module);
        // isEnabled is read once at construction; later changes are not seen.
        this.enabled = isEnabled();
    }

    public void addPrompt(PromptJob job) {
        add(job.provider);
    }
}
