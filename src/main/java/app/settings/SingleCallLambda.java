package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda whose body is one suspending call, made by call() with this lambda as its
 * continuation; the lambda's result is Unit.
 */
public abstract class SingleCallLambda extends ContinuationBase implements Function2<Object, Object, Object> {
    /**
     * 0 before call() runs, 1 after; a resume goes to case 1.
     */
    private int label;

    public SingleCallLambda(Continuation completion) {
        super(2, completion);
    }

    protected abstract Object call();

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance per start through create, so the label state is never shared between
        // runs.
        return ((SingleCallLambda) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so that if call() suspends the resume finds step 1.
                label = 1;
                result = call();
                // Suspended: the marker goes up, and the resume re-enters at case 1 with call's
                // result.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                // A failure of call() is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the lambda was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // call's own result is discarded; the lambda always gives Unit.
        return Unit.INSTANCE;
    }
}
