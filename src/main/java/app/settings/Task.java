package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block ExceptionUtils.postTask launches in a dismiss button's scope: it runs the
 * button's task once.
 */
public final class Task extends ContinuationBase implements Function2<Object, Object, Object> {
    public int label;
    public final DismissButton owner;
    public final Object value;

    public Task(DismissButton owner, Object value, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new Task(this.owner, this.value, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((Task) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object outcome = this.owner.runTask(this.value, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                // Resumed once the task finished
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
