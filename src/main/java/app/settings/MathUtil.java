package app.settings;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public final class MathUtil {
    private MathUtil() {
    }

    /**
     * The value, at most max.
     */
    public static float constrain(float value, float max) {
        // Only an upper bound: constrain(12f, 10f) gives 10f, while constrain(-3f, 10f) stays -3f.
        return Math.min(value, max);
    }

    /**
     * The icon badged for the user (mask: Kotlin's default-argument bits, the flag's default unused).
     */
    public static Drawable resolve(BadgeProvider badges, Drawable icon, UserHandle user, boolean flag, int mask) {
        // mask is not read; flag is passed through as given.
        return badges.wrap(icon, user, flag);
    }

    /**
     * The icon in the theme's icon shape, round (mask: Kotlin's default-argument bits).
     */
    public static DecoratedIcon decorate(Object theme, Drawable icon, Object shape, boolean flag, int mask) {
        // theme, shape, flag and mask are not read; the icon is wrapped as it is.
        return new DecoratedIcon(icon);
    }

    /** Names a media session's controller: the package of the app that plays. */
    public static String describe(android.media.session.MediaController controller) {
        return controller.getPackageName();
    }
}
