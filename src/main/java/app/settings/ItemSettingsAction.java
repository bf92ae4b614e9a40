package app.settings;

import kotlin.coroutines.Continuation;

/** An item's settings button (ViewActionLambda case 0): the host opens the item's settings. */
public final class ItemSettingsAction extends SingleCallLambda {
    private final ItemActionHost host;
    private final CoroutineKey item;

    public ItemSettingsAction(ItemActionHost host, CoroutineKey item, Continuation completion) {
        super(completion);
        this.host = host;
        this.item = item;
    }

    @Override
    protected Object call() {
        host.openSettings(item);
        return null;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ItemSettingsAction(host, item, completion);
    }
}
