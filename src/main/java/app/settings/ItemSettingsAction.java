package app.settings;

import kotlin.coroutines.Continuation;

/**
 * An item's settings button (ViewActionLambda case 0): the host opens the item's settings; with
 * reset (the reset button, ResetSettingsAction) it resets them.
 */
public class ItemSettingsAction extends SingleCallLambda {
    private final ItemActionHost host;
    private final LauncherItem item;
    private final boolean reset;

    public ItemSettingsAction(ItemActionHost host, LauncherItem item, Continuation completion) {
        this(host, item, completion, false);
    }

    ItemSettingsAction(ItemActionHost host, LauncherItem item, Continuation completion, boolean reset) {
        super(completion);
        this.host = host;
        this.item = item;
        this.reset = reset;
    }

    @Override
    protected Object call() {
        if (reset) {
            host.resetSettings(item);
        } else {
            host.openSettings(item);
        }
        // No result; the coroutine completes as soon as the host returns.
        return null;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // The copy keeps reset, so a restarted coroutine repeats the same button's action.
        return new ItemSettingsAction(host, item, completion, reset);
    }
}
