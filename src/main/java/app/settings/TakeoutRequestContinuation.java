/*
 * Coroutine body that sends a takeout request through a TakeoutService's API client and returns
 * the executor's result. When the block is started with a CoroutineScope, invoke uses create to
 * build a fresh instance with the same service and call context, then runs invokeSuspend with
 * Unit. invokeSuspend rethrows a failed resume result before issuing the call.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.backend.takeout.model.TakeoutRequestOkResponse;

    public final class TakeoutRequestContinuation extends ContinuationBase implements Combiner {

        public final TakeoutService service;

        public final BackendCall callContext;

        public TakeoutRequestContinuation(final TakeoutService service, final BackendCall callContext, final Continuation continuation) {
            // Arity 2 matches the lambda's two inputs, the scope and the continuation.
            super(2, continuation);
            this.service = service;
            this.callContext = callContext;
        }

        @Override
        public final Continuation create(final Continuation continuation, final Object value) {
            return new TakeoutRequestContinuation(this.service, this.callContext, continuation);
        }

        @Override
        public final Object invoke(final Object value, final Object continuation) {
            final CoroutineScope scope = (CoroutineScope) value;
            return ((TakeoutRequestContinuation) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
            ResultKt.throwOnFailure(result);

            final ApiClient apiClient = service.apiClient;
            final PurchaseItem serializer = new PurchaseItem(TakeoutRequestOkResponse.Companion.serializer());
            final HttpErrorParser errorParser = new HttpErrorParser();

            // apiClient must also be a RequestExecutor, or this cast fails.
            return ((RequestExecutor) apiClient).execute(callContext, serializer, errorParser);
        }
    }
