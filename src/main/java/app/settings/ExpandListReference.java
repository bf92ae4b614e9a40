package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a screen's no-argument method (AppOptionsScreen.expandList). */
public final class ExpandListReference extends FunctionReferenceImpl implements Function0 {
    /**
     * The last argument is dropped; the rest go to FunctionReferenceImpl.
     */
    public ExpandListReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The receiver must be an AppOptionsScreen, or the call throws ClassCastException.
     */
    @Override
    public Object invoke() {
        ((AppOptionsScreen) receiver).expandList();
        return Unit.INSTANCE;
    }
}
