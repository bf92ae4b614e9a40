package app.settings;

import java.util.List;
import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;

/** Applies an option to a registered definition and indexes the types and qualifier it gave. */
public final class ComponentOptions {
    private ComponentOptions() {
    }

    public static void apply(RegisteredComponent component, Function1 option) {
        ComponentBinding binding = component.provider.binding;
        // The option edits the binding first; the steps below copy its changes onto Koin's
        // definition.
        option.invoke(binding);
        BeanDefinition definition = component.provider.factory.getBeanDefinition();
        // A reference comparison: only a different qualifier object leads to reindexing under the
        // primary type.
        if (binding.qualifier != definition.getQualifier()) {
            definition.setQualifier(binding.qualifier);
            component.registry.module.indexPrimaryType(component.provider.factory);
        }
        definition.setSecondaryTypes((List) binding.items);
        // Secondary types are always copied, but indexed only when there are some.
        if (!binding.items.isEmpty()) {
            component.registry.module.indexSecondaryTypes(component.provider.factory);
        }
        if (binding.dirty) {
            definition.set_createdAtStart(true);
            // Registered so that it is created eagerly when Koin starts.
            component.registry.add(component.provider);
        }
    }
}
