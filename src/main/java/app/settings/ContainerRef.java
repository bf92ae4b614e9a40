package app.settings;

import kotlinx.coroutines.CoroutineScope;

/**
 * A screen container: the coroutine scope its work runs in while it is shown.
 */
public class ContainerRef {
    public final CoroutineScope scope;

    public ContainerRef(CoroutineScope scope) {
        this.scope = scope;
    }
}
