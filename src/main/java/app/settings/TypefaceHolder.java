package app.settings;

import android.graphics.Typeface;

/**
 * A chosen font and the typeface it draws with.
 */
public class TypefaceHolder {
    /**
     * Null until a font is chosen; the chosen font's typeface may itself be null.
     */
    public Font font;

    public static class Font {
        public Typeface typeface;
    }
}
