/*
 * Carries the saved state of a ShortcutInvoker call across a suspension, in public fields the
 * invoker fills and reads.
 */
package app.settings;

import kotlin.coroutines.Continuation;

// Continuation state for a suspending ShortcutInvoker call; resuming re-enters the invoker with this state.
public final class ShortcutContinuation extends ContinuationBase {
    public Object context;
    public final ShortcutInvoker companion;
    public Object savedObject;
    public Object savedValue;
    public int resultFlags;
    public ShortcutInvoker target;
    public LauncherState owner;

    public ShortcutContinuation(ShortcutInvoker invoker, Continuation continuation) {
        super(continuation);
        this.companion = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.context = result;
        // The resumed result is stored in context and the top bit of resultFlags is set before
        // re-entry; the invoker receives only this object, with null in its other three arguments.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.companion.invoke(null, null, null, this);
    }
}
