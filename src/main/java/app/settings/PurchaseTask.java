package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Launches the purchase of a billing item for the signed-in user, in the item's scope, and waits
 * until the purchase flow ends.
 */
public final class PurchaseTask extends ContinuationBase implements Function2<Object, Object, Object> {
    public final BillingItemBase item;
    public final NiagaraUserData userData;
    private int label;

    public PurchaseTask(BillingItemBase item, NiagaraUserData userData, Continuation completion) {
        super(2, completion);
        this.item = item;
        this.userData = userData;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new PurchaseTask(item, userData, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PurchaseTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (item.purchase(userData, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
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
