/*
 * A two-argument coroutine block that loads its ItemSource through SourceLoader.load and returns
 * the result. The scope is cast to AppSettings, but create ignores it.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReleaseCoroutine extends ContinuationBase implements Combiner {
    public final ItemSource source;

    public ReleaseCoroutine(ItemSource source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        final ReleaseCoroutine coroutine = (ReleaseCoroutine) this.create((Continuation) completion, (AppSettings) scope);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ReleaseCoroutine(this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, throwOnFailure rethrows it before anything
        // loads.
        ResultKt.throwOnFailure(result);
        return SourceLoader.load(this.source);
    }
}
