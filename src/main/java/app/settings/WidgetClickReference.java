package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's bound reference host::onClickOnWidgetPreviewHsi under the code's name (kind 18, the only one used). */
public final class WidgetClickReference extends FunctionReferenceImpl implements Function1 {
    public WidgetClickReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The argument must be a WidgetPreview or the cast throws. Unit is returned because Function1
     * callers expect a value.
     */
    @Override
    public Object invoke(Object preview) {
        ((WidgetHost) receiver).onClickOnWidgetPreviewHsi((WidgetPreview) preview);
        return Unit.INSTANCE;
    }
}
