package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's bound reference host::onClickShortcutPreviewHsi under the code's name (kind 15, the only one used). */
public final class MethodReference extends FunctionReferenceImpl implements Function1 {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // kind is neither kept nor passed on; only the first six arguments reach
        // FunctionReferenceImpl.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object shortcut) {
        ((ShortcutPreviewHost) receiver).onClickShortcutPreviewHsi((LauncherItem) shortcut);
        // A cast fails with ClassCastException unless the argument is a LauncherItem; Unit is
        // returned because this is a Function1.
        return Unit.INSTANCE;
    }
}
