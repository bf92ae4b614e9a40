package app.settings;

import android.graphics.Typeface;

/**
 * The font a dialog header is set in.
 */
public class HeaderFont {
    private final Typeface typeface;

    public HeaderFont(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        // Always the typeface it was built with; it never changes.
        return this.typeface;
    }
}
