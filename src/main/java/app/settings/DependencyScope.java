package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/** A Koin scope under the code's name: get resolves a definition from it. */
public final class DependencyScope {
    public final org.koin.core.scope.Scope scope;

    public DependencyScope(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    public Object get(KClass type, Qualifier qualifier, Function0 parameters) {
        // Koin throws when no definition matches type and qualifier; null parameters means none
        // are passed.
        return scope.get(type, qualifier, parameters);
    }
}
