package app.settings;

import android.graphics.Typeface;

/**
 * The font a dialog header is set in.
 */
public class TextMeasure {
    private final Typeface typeface;

    public TextMeasure(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }
}
