package app.settings;

import android.view.animation.Interpolator;

/**
 * The typing rhythm of the typewriter header: the delay before each character grows with how far
 * the text is written, slowly at first and last, so the typing eases out like a person finishing
 * a word.
 */
public final class TypingInterpolator implements Interpolator {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final TypingInterpolator INSTANCE = new TypingInterpolator();

    private TypingInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        // (cos((x + 1)π)) / 2 + 0.5 maps 0 to 0, 0.5 to 0.5 and 1 to 1. Its slope is zero at both
        // ends, which gives the slow start and finish.
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
