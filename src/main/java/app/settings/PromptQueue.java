package app.settings;

import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;

/** Applies an option to a registered definition (ComponentOptions under FlowStep's and SetupTask's name). */
public class PromptQueue {
    public static void enqueue(PromptTask task, Function1 option) {
        enqueue(task.job, option);
    }

    public static void enqueue(PromptJob job, Function1 option) {
        // Wraps the job's registry and provider so the option is applied to that one definition.
        ComponentOptions.apply(new RegisteredComponent(job.registry, job.provider), option);
    }

    /** ActionFunction's options filter the definition's further types, as the binding's kinds. */
    public static void enqueue(PromptTask task, SingleArgFunction option) {
        // The binding receives the definition's current further types, the option edits them, and
        // the result is written back.
        BeanDefinition definition = task.job.provider.factory.getBeanDefinition();
        ComponentBinding binding = task.job.provider.binding;
        binding.kinds = definition.getSecondaryTypes();
        option.invoke(binding);
        definition.setSecondaryTypes(binding.kinds);
        // The factory is indexed under its further types only when any remain. An empty list skips
        // indexing.
        if (!definition.getSecondaryTypes().isEmpty()) {
            // Indexed through the task's registry, which need not be job.registry.
            task.registry.module.indexSecondaryTypes(task.job.provider.factory);
        }
    }
}
