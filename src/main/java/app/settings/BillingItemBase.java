package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * An item of the purchase screen that can be bought; its purchase runs in scope.
 */
public abstract class BillingItemBase {
    public final CoroutineScope scope;

    protected BillingItemBase(CoroutineScope scope) {
        this.scope = scope;
    }

    /**
     * Runs the store's purchase flow of this item for the user; returns COROUTINE_SUSPENDED while
     * the flow is open.
     */
    public abstract Object purchase(NiagaraUserData userData, Continuation<? super Unit> continuation);
}
