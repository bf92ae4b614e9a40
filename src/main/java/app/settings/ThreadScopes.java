package app.settings;

public abstract class ThreadScopes {
    public static final ThreadLocal instances = new ThreadLocal();

    /**
     * Lazily creates one scope per thread on first call; later calls on that thread get the same
     * one.
     */
    public static ThreadScope current() {
        ThreadLocal tl = instances;
        ThreadScope scope = (ThreadScope) tl.get();

        if (scope == null) {
            scope = new ThreadScopeImpl(Thread.currentThread());
            tl.set(scope);
        }

        return scope;
    }
}
