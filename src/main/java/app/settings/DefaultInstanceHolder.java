/*
 * Singleton created when the class loads, holding Delegates.DEFAULT as its delegate.
 */
package app.settings;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
    public final Delegate delegate;

    public DefaultInstanceHolder() {
        this.delegate = Delegates.DEFAULT;
    }
}
