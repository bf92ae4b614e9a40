package app.settings;

import kotlinx.coroutines.CoroutineScope;

/**
 * A dialog list's owner: the scope its work runs in, the entries (presenter), the screen they
 * belong to and the controller that shows them.
 */
public class OwnerScope {
    /**
     * The list's work runs in this scope and is cancelled with it.
     */
    public final CoroutineScope scope;
    public final ItemList presenter;
    public final ContainerRef context;
    public final Controller controller;

    /**
     * All four are kept as given. The controller shows the presenter's entries.
     */
    public OwnerScope(CoroutineScope scope, ItemList presenter, ContainerRef context, Controller controller) {
        this.scope = scope;
        this.presenter = presenter;
        this.context = context;
        this.controller = controller;
    }

    /** Shows the entries. */
    public interface Controller {
        /**
         * Given the entries to show.
         */
        void update(ItemList items);
    }

}
