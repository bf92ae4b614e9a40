package app.settings;

import android.graphics.drawable.Drawable;

/** A section's new icon. */
public class IconEvent {
    /**
     * The section's new drawable, as IconListener receives it.
     */
    public Drawable icon;
}
