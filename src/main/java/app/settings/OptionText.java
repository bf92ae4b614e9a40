package app.settings;

/** An option's two lines of text. */
public final class OptionText {
    public final CharSequence primaryText;
    public final CharSequence secondaryText;

    /**
     * Kept as CharSequence, so styled resource text keeps its spans.
     */
    public OptionText(CharSequence primaryText, CharSequence secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
