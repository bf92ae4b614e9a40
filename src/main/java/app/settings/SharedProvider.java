package app.settings;

public final class SharedProvider implements Supplier2 {
    public static final SharedProvider instance = new SharedProvider();
    public final LazyWrapper provider;

    public SharedProvider() {
        this.provider = new LazyWrapper(new ProviderFactory());
    }

    @Override // app.settings.Supplier2
    public final Object get() {
        // Every call returns the value of the one shared lazy wrapper, cast to DefaultConfig.
        return (DefaultConfig) this.provider.value;
    }
}
