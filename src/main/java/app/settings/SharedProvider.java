/*
 * A Guava Supplier whose provider wraps one ProviderFactory through Suppliers.ofInstance. Every
 * get on a given SharedProvider therefore returns that same object, cast to DefaultConfig.
 */
package app.settings;

public final class SharedProvider implements com.google.common.base.Supplier {
    public static final SharedProvider instance = new SharedProvider();
    public final com.google.common.base.Supplier provider;

    public SharedProvider() {
        this.provider = com.google.common.base.Suppliers.ofInstance(new ProviderFactory());
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return (DefaultConfig) this.provider.get();
    }
}
