/*
 * Process-wide Supplier whose get returns the single LazyInitializer made when INSTANCE is built.
 * Guava's Suppliers.ofInstance holds that initializer, and each read casts it to LazyResult.
 */
package app.settings;

    public final class SharedLazyProvider implements com.google.common.base.Supplier {

        public static final SharedLazyProvider INSTANCE = new SharedLazyProvider();

        public final com.google.common.base.Supplier lazyValue;

        public SharedLazyProvider() {
            final LazyInitializer initializer = new LazyInitializer();

            this.lazyValue = com.google.common.base.Suppliers.ofInstance(initializer);
        }

        @Override
        public final Object get() {
            final com.google.common.base.Supplier lazyValue = this.lazyValue;
            final Object value = lazyValue.get();

            return (LazyResult) value;
        }
    }
