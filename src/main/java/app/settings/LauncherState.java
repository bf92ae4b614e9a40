package app.settings;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The launcher's state: the screen it shows, the list-state controller in charge (the pending
 * controller, whose parents lead back to the root) and the items that controller published.
 * Listeners run after each change.
 */
public class LauncherState implements Navigator {
    public LauncherScreen screen = LauncherScreen.HOME;
    public AbstractStateController pendingController;
    /**
     * An empty read-only list until registerItems replaces it.
     */
    public List items = CollectionsKt.emptyList();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    /** The settings panel whose action is registered from the clock widget preview (ClockWidgetCallback kind 1). */
    public SettingsPanel panel;

    public LauncherScreen getScreen() {
        return this.screen;
    }

    @Override
    public LauncherScreen currentDestination() {
        return this.screen;
    }

    public void openSearch() {
        this.screen = LauncherScreen.SEARCH;
        // Listeners run even when the screen was already SEARCH.
        notifyListeners();
    }

    /**
     * Leaving search: back to the home screen.
     */
    public void closeSearch() {
        // Listeners run only when the screen actually changes.
        if (this.screen != LauncherScreen.HOME) {
            this.screen = LauncherScreen.HOME;
            notifyListeners();
        }
    }

    /**
     * With notify false, the list is swapped without running any listener.
     */
    public void registerItems(List items, boolean notify) {
        this.items = items;
        if (notify)
            notifyListeners();
    }

    /**
     * Whether the controller is the pending controller or one of its parents.
     */
    public boolean hasAncestor(AbstractStateController controller) {
        // Walks up through parentController until it reaches null.
        for (AbstractStateController at = this.pendingController; at != null; at = at.parentController) {
            if (at == controller)
                return true;
        }
        return false;
    }

    /**
     * Whether no controller, or a root controller, is in charge.
     */
    public boolean isRoot() {
        return this.pendingController == null || this.pendingController instanceof RootController;
    }

    /**
     * Adds a listener of state changes; it runs once now, for the current state.
     */
    public void register(Runnable listener) {
        this.listeners.add(listener);
        listener.run();
    }

    public void notifyListeners() {
        // Iterates over a copy, so a listener may add or remove listeners while they run without a
        // ConcurrentModificationException.
        for (Runnable listener : new ArrayList<>(this.listeners))
            listener.run();
    }
}
