package dralalio.launcher.theming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A layer of colour laid over the wallpaper, behind the home screen.
 */
public final class BackgroundTintView extends View {
    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowTint(boolean showTint) {
        // GONE, not INVISIBLE: the hidden layer takes no space, and its colour is kept for when it
        // shows again.
        setVisibility(showTint ? VISIBLE : GONE);
    }

    public void setTint(int color) {
        // An ARGB colour; a lower alpha lets the wallpaper show through.
        setBackgroundColor(color);
    }
}
