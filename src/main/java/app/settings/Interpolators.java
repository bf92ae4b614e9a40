package app.settings;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Shared interpolators of fades: a fade-in slows as it ends, a fade-out speeds up as it goes.
 */
public final class Interpolators {
    /**
     * Both are stateless, so one instance can drive any number of fades at once.
     */
    public static final Interpolator fadeIn = new DecelerateInterpolator();
    public static final Interpolator fadeOut = new AccelerateInterpolator();

    private Interpolators() {
    }
}
