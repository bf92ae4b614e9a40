package app.settings;

import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** The key a module indexes a definition under (Koin's indexKey in the root scope). */
public final class DefinitionKeys {
    private DefinitionKeys() {
    }

    public static String keyOf(KClass type, Qualifier qualifier) {
        // Always keyed under the root scope qualifier, so only root-scope definitions match.
        return BeanDefinitionKt.indexKey(type, qualifier, ScopeRegistry.Companion.getRootScopeQualifier());
    }
}
