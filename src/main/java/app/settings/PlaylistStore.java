package app.settings;

/**
 * The home cards' action controller: holds the filters that may take a card's action.
 */
public class PlaylistStore implements AppSettings2 {
    public final PlaylistState state = new PlaylistState();
}
