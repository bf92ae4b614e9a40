package app.settings;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import kotlin.jvm.internal.Ref;

/**
 * Actions run when an animation ends; kind picks the body. Kind 14 ends a wallpaper preview's
 * reveal (target: the collection, extra: the open-pending flag): with the flag still set the
 * preview has opened, and the flag is cleared; with it cleared the full image failed meanwhile and
 * the preview closes.
 */
public final class AnimationEndAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object extra;

    public AnimationEndAction(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
        WallpaperCollectionActivity activity = (WallpaperCollectionActivity) this.target;
        Ref.BooleanRef openPending = (Ref.BooleanRef) this.extra;
        if (openPending.element) {
            // Cleared before the callback, so a second run with the same shared flag closes the
            // preview instead of opening it twice.
            openPending.element = false;
            activity.onPreviewOpened();
        } else {
            activity.closePreview();
        }
    }
}
