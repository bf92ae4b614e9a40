package app.settings;

import android.widget.ImageView;

/** What Koin gives for IconLoader to rows: sets up a row's icon view for an icon mode (1, or 2: default icon). */
public interface ShortcutLoader {
    void loadInto(ImageView view, int iconMode);
}
