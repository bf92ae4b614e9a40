package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/**
 * The scope a definition body resolves its dependencies from: Koin's scope, which the registration
 * (Bindings.register) hands to the code's factories.
 */
public final class Scope implements BundleCapture {
    public final org.koin.core.scope.Scope scope;

    public Scope(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    /**
     * A null qualifier resolves the unqualified definition; parameters go to the definition body.
     */
    public Object resolve(KClass type, Qualifier qualifier, Function0 parameters) {
        return scope.get(type, qualifier, parameters);
    }
}
