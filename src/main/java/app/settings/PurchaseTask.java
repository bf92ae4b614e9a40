package app.settings;

import kotlin.coroutines.Continuation;

/**
 * Launches the purchase of a billing item for the signed-in user, in the item's scope, and waits
 * until the purchase flow ends.
 */
public final class PurchaseTask extends SingleCallLambda {
    public final BillingItemBase item;
    public final NiagaraUserData userData;

    public PurchaseTask(BillingItemBase item, NiagaraUserData userData, Continuation completion) {
        super(completion);
        this.item = item;
        this.userData = userData;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A new task over the same item and user, bound to the given completion.
        return new PurchaseTask(item, userData, completion);
    }

    @Override
    protected Object call() {
        // Passes itself as the continuation and returns purchase's result unchanged, whether a
        // value or a suspension.
        return item.purchase(userData, this);
    }
}
