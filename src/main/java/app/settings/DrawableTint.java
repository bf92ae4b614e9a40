package app.settings;

/** Drawable tinting (androidx DrawableCompat) under FlowStep's name. */
public final class DrawableTint {
    public static android.graphics.drawable.Drawable wrap(android.graphics.drawable.Drawable drawable) {
        // Tint the returned drawable, not the argument; DrawableCompat may return a wrapper.
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }

    public static void setTint(android.graphics.drawable.Drawable drawable, int color) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
    }
}
