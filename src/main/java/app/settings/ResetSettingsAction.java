package app.settings;

import kotlin.coroutines.Continuation;

/** An item's reset button (ViewActionLambda's other cases): the host resets the item's settings. */
public final class ResetSettingsAction extends ItemSettingsAction {
    public ResetSettingsAction(ItemActionHost host, LauncherItem item, Continuation completion) {
        // Host, item and completion pass through unchanged, with the flag set to true.
        super(host, item, completion, true);
    }
}
