package app.settings;

/** The player's listener to its renderers' events (the secondary of their event dispatchers). */
public final class PlayerCallbacks {
    /**
     * The player that the renderers' events are forwarded to.
     */
    public final PlayerCore player;

    public PlayerCallbacks(PlayerCore player) {
        this.player = player;
    }
}
