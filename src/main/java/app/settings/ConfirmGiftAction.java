package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The confirm action of the invite-gift prompt: runs the prompt button's task with the user's
 * data and waits for it.
 */
public final class ConfirmGiftAction extends ContinuationBase implements Function2<Object, Object, Object> {
    public final DismissButton button;
    public final NiagaraUserData userData;
    private int label;

    public ConfirmGiftAction(DismissButton button, NiagaraUserData userData, Continuation completion) {
        super(2, completion);
        this.button = button;
        this.userData = userData;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ConfirmGiftAction(button, userData, completion);
    }

    @Override
    public Object invoke(Object holder, Object completion) {
        return ((ConfirmGiftAction) create((Continuation) completion, holder)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (button.runTask(userData, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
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
