package app.settings;

import android.view.View;

/**
 * The wallpaper selection's busy state: while a preview opens it is busy and its progress view
 * shows.
 */
public class SelectionController {
    public final View progressView;
    public boolean busy;

    public SelectionController(View progressView) {
        this.progressView = progressView;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        // GONE, not INVISIBLE, so the idle progress view takes no layout space.
        this.progressView.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
