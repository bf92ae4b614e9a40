/*
 * A two-argument coroutine block that asks the provider's host, cast to ContextImpl, to load the
 * subject item using the given deferred request.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlin.coroutines.Continuation;

public final class StylesContinuation extends ContinuationBase implements Function2<Object, Object, Object> {
    public final DataHostProvider provider;
    public final LauncherItem subject;
    public final Deferred request;

    public StylesContinuation(DataHostProvider provider, LauncherItem subject, Deferred request, Continuation completion) {
        super(2, completion);
        this.provider = provider;
        this.subject = subject;
        this.request = request;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Copies all three captured values into a fresh instance; the value argument is dropped.
        return new StylesContinuation(this.provider, this.subject, this.request, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        // Builds a new instance through create, then runs its body with Unit as the starting
        // result.
        return ((StylesContinuation) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown here, before any load starts.
        ResultKt.throwOnFailure(result);
        // Throws ClassCastException if the provider's host is not a ContextImpl.
        return ((ContextImpl) this.provider.host).load(this.subject, this.request);
    }
}
