package app.settings;

/**
 * Whole dp values.
 */
public final class DpMath {

    private DpMath() {
    }

    /**
     * A length in dp rounded to the nearest whole dp.
     */
    public static int toDp(float dp) {
        // Half rounds up: 2.5 gives 3, -2.5 gives -2.
        return Math.round(dp);
    }
}
