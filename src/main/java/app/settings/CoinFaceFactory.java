package app.settings;

import android.graphics.drawable.Drawable;

/**
 * Generated faces: a text, such as a contact's first letter, on a round icon.
 */
public final class CoinFaceFactory {
    /** The face's text for a name: its first letter or digit, upper case; null when it has none. */
    public static String resolvePhoto(String name) {
        if (name != null) {
            for (int i = 0; i < name.length(); i = name.offsetByCodePoints(i, 1)) {
                int c = name.codePointAt(i);
                if (Character.isLetterOrDigit(c)) {
                    return new String(Character.toChars(c)).toUpperCase();
                }
            }
        }
        return null;
    }

    /**
     * The face for text in colors (Kotlin's default-argument form: the scale, the fit and the shape
     * take their defaults, a round face).
     */
    public static Drawable createWithDefaults(CoinFaceFactory spec, String text, IconColors colors, float iconScale,
                                              boolean scrunch, boolean circular, int mask) {
        return new TextIcon(text, colors);
    }

    /** The faces' spec; Companion is the Kotlin companion its callers name. */
    public static final class CoinFaceSpec {
        public static final CoinFaceFactory Companion = new CoinFaceFactory();
    }
}
