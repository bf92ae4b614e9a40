package app.settings;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout-change listeners; kind picks the body. Kind 1 (target: the views of a wallpaper list
 * section) keeps the round preview as tall and as wide as the list is tall.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The kind is not checked: target must be a ViewRefs, or the cast throws
        // ClassCastException.
        ViewRefs refs = (ViewRefs) this.target;
        int height = bottom - top;
        // Only a change of height matters; a change of width alone leaves the preview as it is.
        if (height == oldBottom - oldTop) {
            return;
        }
        View preview = refs.previewImage;
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        // Skips a preview already sized to the new height, so no layout is requested for nothing.
        if (params == null || (params.width == height && params.height == height)) {
            return;
        }
        params.width = height;
        params.height = height;
        // Posted: a layout request made while a layout pass runs is not honoured.
        preview.post(preview::requestLayout);
    }
}
