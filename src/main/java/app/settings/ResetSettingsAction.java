package app.settings;

import kotlin.coroutines.Continuation;

/** An item's reset button (ViewActionLambda case 2): the host resets the item's settings. */
public final class ResetSettingsAction extends SingleCallLambda {
    private final ItemActionHost host;
    private final CoroutineKey item;

    public ResetSettingsAction(ItemActionHost host, CoroutineKey item, Continuation completion) {
        super(completion);
        this.host = host;
        this.item = item;
    }

    @Override
    protected Object call() {
        host.resetSettings(item);
        return null;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ResetSettingsAction(host, item, completion);
    }
}
