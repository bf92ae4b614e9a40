package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Adds an item to the allowed items of a mode in the background.
 */
public final class ModeCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final AllowMode allowMode;
    public final LauncherItem item;
    private int label;

    public ModeCoroutine(AllowMode allowMode, LauncherItem item, Continuation completion) {
        super(2, completion);
        this.allowMode = allowMode;
        this.item = item;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ModeCoroutine(allowMode, item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModeCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = PreviewJobsKt.allowItem(allowMode, item, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
