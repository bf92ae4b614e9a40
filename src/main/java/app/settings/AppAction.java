package app.settings;

/**
 * What a settings row does when it is tapped.
 */
public interface AppAction {
    /**
     * Called on each tap of the row, with the callback the action reports through.
     */
    void onClick(ActionCallback callback);
}
