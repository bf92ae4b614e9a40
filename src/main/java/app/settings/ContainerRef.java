package app.settings;

import dralalio.launcher.ui.BaseActivity;
import kotlinx.coroutines.CoroutineScope;

/**
 * A screen container: the coroutine scope its work runs in while it is shown.
 */
public class ContainerRef {
    public final CoroutineScope scope;
    /** The scope SwitchLambda's handlers launch a container's work in: its own scope. */
    public final CoroutineScope launchState;
    /** The screen the container is shown in (SwitchLambda's handlers read it). */
    public BaseActivity context;

    public ContainerRef(CoroutineScope scope) {
        this.scope = scope;
        // The same scope under two names; cancelling one cancels work launched through the other.
        this.launchState = scope;
    }
}
