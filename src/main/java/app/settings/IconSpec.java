package app.settings;

import android.graphics.drawable.Drawable;

/** A built-in logo icon (DialogAction cases 0-4): a foreground drawn over a background. */
public final class IconSpec {
    public final Drawable background;
    public final Drawable foreground;
    public final boolean adaptive;

    /** defaults is the call's default-argument mask. */
    public IconSpec(Drawable background, Drawable foreground, boolean adaptive, int defaults) {
        // defaults is not stored; each field is kept as passed.
        this.background = background;
        this.foreground = foreground;
        this.adaptive = adaptive;
    }
}
