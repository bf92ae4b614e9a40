package app.settings;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import kotlin.jvm.internal.Ref;

/**
 * Image request listeners; kind picks the body. Kind 25 follows the full image of a wallpaper
 * preview (first and third: the preview's open-pending flag, captured twice; second: the
 * collection): when the image fails while the reveal still runs, the flag is cleared so that the
 * end of the reveal closes the preview; when it fails after, the preview closes at once.
 */
public final class FetchListener implements ImageRequest.Listener {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * onError reads only first and second; first stands for both captures of the flag.
     */
    public final int kind;

    public FetchListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        // onError ignores kind, so first must always be a BooleanRef and second the collection
        // activity.
        Ref.BooleanRef openPending = (Ref.BooleanRef) this.first;
        if (openPending.element) {
            openPending.element = false;
        } else {
            ((WallpaperCollectionActivity) this.second).closePreview();
        }
    }
}
