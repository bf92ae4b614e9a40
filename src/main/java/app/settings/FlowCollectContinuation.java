/*
 * A continuation frame for a suspended SharedFlowImpl collect call. It holds the values collect
 * keeps across a suspension, and when resumed it re-enters collect with itself.
 */
package app.settings;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowSlot;
import java.util.Collection;
import java.util.Iterator;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Collection items;
    public SharedFlowSlot source;
    public Deferred collector;
    public FlowCollector collectorState;
    public Iterator iterator;
    public int label;
    public SharedFlowImpl flow;
    public Object value;
    public Object sharedFlow;

    public final SharedFlowImpl dispatcher;

    public FlowCollectContinuation(SharedFlowImpl collectedFlow, Continuation continuation) {
        super(continuation);
        this.dispatcher = collectedFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit of label tells the re-entered collect that it is resuming this
        // frame rather than starting a new call.
        label |= Integer.MIN_VALUE;
        return this.dispatcher.collect(null, this);
    }
}
