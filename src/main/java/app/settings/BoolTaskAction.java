package app.settings;

import java.util.concurrent.Callable;

/**
 * A step queued on the crash reporter's worker with a yes/no decision; kind picks it: 4 gives the
 * decision (whether to send the waiting reports) as its result.
 */
public final class BoolTaskAction implements Callable<Object> {
    public final PurchaseItem owner;
    public final int kind;
    public final Boolean value;

    public BoolTaskAction(PurchaseItem owner, int kind, Boolean value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object call() {
        // Gives the stored decision whatever the kind, since owner and kind are not read here. A
        // null value comes back as null.
        return value;
    }
}
