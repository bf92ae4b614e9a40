package app.settings;

public final class MathUtil {
    private MathUtil() {
    }

    /**
     * The value, at most max.
     */
    public static float constrain(float value, float max) {
        return Math.min(value, max);
    }
}
