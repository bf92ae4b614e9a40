package app.settings;

/**
 * The settings of a home card's source; kind is the code its items' intents are sent with.
 */
public class ShortcutConfig {
    public final int kind;
    /** The package an app event came from (the playback tracker's session events). */
    public String packageName;

    /**
     * packageName starts null until an event sets it.
     */
    public ShortcutConfig(int kind) {
        this.kind = kind;
    }
}
