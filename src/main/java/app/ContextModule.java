package app;

import android.content.Context;

/** Supplies the application context it is given. */
public class ContextModule implements ValueSupplier {
    public final Ref holder = new Ref();

    public static final class Ref {
        public Context context;
    }

    @Override
    public Object get() {
        return holder.context;
    }
}
