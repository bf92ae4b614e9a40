package app.settings;

import java.util.List;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;

/** Registers a binding in a module, as Koin's single and factory declarations do. */
public final class Bindings {
    private Bindings() {
    }

    /**
     * Wraps the binding in a Koin definition on the root scope. Kind 1 makes a singleton, and any
     * other kind makes a factory that builds on every lookup.
     */
    public static ComponentProvider register(ComponentBinding binding, ActionRegistry registry) {
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), binding.type,
                binding.qualifier, (scope, params) -> binding.factory.invoke(new Scope((org.koin.core.scope.Scope) scope), new CreateParams((ParametersHolder) params)),
                binding.kind == 1 ? Kind.Singleton : Kind.Factory, (List) binding.items);
        InstanceFactory factory = binding.kind == 1 ? new SingleInstanceFactory(definition) : new FactoryInstanceFactory(definition);
        // The factory is indexed under the binding's primary type in the registry's module before
        // the provider is handed back.
        registry.module.indexPrimaryType(factory);
        return new ComponentProvider(binding, factory);
    }
}
