package app.settings;

import java.util.Collection;
import java.util.List;

/**
 * What a list-state controller hears from the launcher: item changes, scope changes and its
 * binding to and detaching from the screen.
 */
public interface StateListener {
    /**
     * Raw List and Collection types, so implementations cast the elements themselves.
     */
    void onItemsChanged(BadgeResult result, List oldItems, List newItems, Collection oldStates, Collection merged, boolean changed);

    void onScopeChanged(AppConfig oldScope);

    void onBind();

    void onUnbind();

    void onDetach();
}
