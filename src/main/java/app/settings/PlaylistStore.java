package app.settings;

/**
 * The home cards' action controller: holds the filters that may take a card's action.
 */
public class PlaylistStore implements CardActionController {
    /**
     * The list is final and created here, so it lives exactly as long as the controller.
     */
    public final PlaylistState state = new PlaylistState();

    public PlaylistStore() {
    }

    /** The DI graph's definition (ComponentFactory kind 6); the dependencies go unused here. */
    public PlaylistStore(android.content.Context context, android.content.SharedPreferences preferences, Appearance appearance, AppSettings scope) {
    }
}
