package app.settings;

/**
 * A dialog row's text.
 */
public class TextSource {
    public final CharSequence text;

    /**
     * The CharSequence is kept as given, so any spans it carries stay with it.
     */
    public TextSource(CharSequence text) {
        this.text = text;
    }
}
