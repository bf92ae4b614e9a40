/*
 * Keeps the progress of a suspended searchIconNames call in its fields. When resumed, it stores
 * the incoming result, flags label, and calls searchIconNames again with itself as the
 * continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import java.util.Set;

// Continuation (suspend state machine) for CustomIconResolver.searchIconNames
public final class SuspendStateMachine extends ContinuationBase
{
    public int label;
    public Object result;
    public CustomIconResolver caller;
    public Object lastValue;
    public Set keys;
    public final CustomIconResolver owner;
    
    public SuspendStateMachine(final CustomIconResolver owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label to flag a resumption, while the lower bits that hold the step
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchIconNames(null, null, false, this);
    }
}
