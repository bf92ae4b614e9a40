package app.settings;

/**
 * An entry of a list: its stable key, its title and an optional subtitle.
 */
public class ListEntry {
    public final long key;
    public final CharSequence title;
    public final CharSequence subtitle;

    /**
     * All three values are stored as given. The subtitle may be null.
     */
    public ListEntry(long key, CharSequence title, CharSequence subtitle) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
    }
}
