package app.settings;

    /**
     * One shared instance whose wrapper is built once, in the constructor.
     */
    public final class SharedLazyProvider implements Supplier2 {

        public static final SharedLazyProvider INSTANCE = new SharedLazyProvider();

        public final LazyWrapper lazyValue;

        public SharedLazyProvider() {
            final LazyInitializer synchronizedLazyImpl = new LazyInitializer();

            this.lazyValue = new LazyWrapper(synchronizedLazyImpl);
        }

        @Override
        public final Object get() {
            // Returns the wrapper's current value field, cast to LazyResult.
            final LazyWrapper lazyValue = this.lazyValue;
            final Object value = lazyValue.value;

            return (LazyResult) value;
        }
    }
