/*
 * invoke makes a fresh copy bound to the same receiver and the given completion, then runs it
 * straight away with Unit, so the value returned is the holder's result at that moment.
 */
package app.settings;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

// Suspend lambda that returns the result field of its captured holder; label selects the holder type.
public final class ShortcutSuspendAdapter extends ContinuationBase implements Function1<Object, Object> {

    public final int label;
    public final Object receiver;

    public ShortcutSuspendAdapter(Object receiver, Continuation continuation, int label) {
        super(1, continuation);
        this.label = label;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation completion = (Continuation) continuation;
        // Any label other than 0 takes the ResultHolderB path and builds its copy with label 1; a
        // receiver of the other holder type throws ClassCastException here.
        switch (this.label) {
            case 0:
                return new ShortcutSuspendAdapter((ResultHolderA) this.receiver, completion, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ShortcutSuspendAdapter((ResultHolderB) this.receiver, completion, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // Rethrows a failed resume value instead of returning the field.
                ResultKt.throwOnFailure(result);
                return ((ResultHolderA) this.receiver).result;
            default:
                ResultKt.throwOnFailure(result);
                return ((ResultHolderB) this.receiver).result;
        }
    }
}
