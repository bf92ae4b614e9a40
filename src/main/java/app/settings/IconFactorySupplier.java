package app.settings;

import kotlin.jvm.functions.Function0;

/** Makes an object from the host; kind 7 (the only one the code uses) is the app sync's IconFactory. */
public final class IconFactorySupplier implements Function0<Object> {
    public final int kind;
    public final Object host;

    public IconFactorySupplier(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Every kind gives an IconFactory; a host that is not an AppHost makes the cast throw.
        return new IconFactory((AppHost) this.host);
    }
}
