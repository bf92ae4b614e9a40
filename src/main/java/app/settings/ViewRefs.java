package app.settings;

import android.view.View;

import dralalio.launcher.R;

/**
 * The views of a wallpaper list section: the list and the round preview beside it.
 */
public final class ViewRefs {
    public final View root;
    public final View recyclerView;
    public final View previewImage;

    public ViewRefs(View root) {
        this.root = root;
        // findViewById returns null when root lacks these ids, so either field may be null.
        this.recyclerView = root.findViewById(R.id.wallpaper_list);
        this.previewImage = root.findViewById(R.id.wallpaper_preview);
    }
}
