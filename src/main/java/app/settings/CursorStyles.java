package app.settings;

import android.view.animation.Interpolator;

/**
 * The typing rhythm of the typewriter header: the delay before each character grows with how far
 * the text is written, slowly at first and last, so the typing eases out like a person finishing
 * a word.
 */
public final class CursorStyles implements Interpolator {
    public static final CursorStyles INSTANCE = new CursorStyles();

    private CursorStyles() {
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
