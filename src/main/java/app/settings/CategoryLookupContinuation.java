/*
 * A two-argument coroutine block that takes a scope and a continuation, then loads a category
 * through the request's repository using the request's category parameter and the app's package
 * name.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CategoryLookupContinuation extends ContinuationBase implements Combiner {
    public final CategoryRequest request;

    public CategoryLookupContinuation(CategoryRequest request, Continuation completionContinuation) {
        super(2, completionContinuation);
        this.request = request;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each run gets a fresh instance carrying the same request; the value argument is not
        // kept.
        return new CategoryLookupContinuation(this.request, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        CoroutineScope scope = (CoroutineScope) arg1;
        // Builds a new instance through create, then runs its body with Unit as the starting
        // result.
        return ((CategoryLookupContinuation) create((Continuation) arg2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resume with a failure result is rethrown here, before any load starts.
        ResultKt.throwOnFailure(obj);
        CategoryRequest request = this.request;
        return request.repository.load(request.params.category, request.app.packageName);
    }
}
