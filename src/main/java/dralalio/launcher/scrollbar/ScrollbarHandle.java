package dralalio.launcher.scrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The thumb of the home list's scrollbar: it moves along its track as the list scrolls.
 */
public final class ScrollbarHandle extends View {
    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void follow(RecyclerView list, View track) {
        // The distance the list can scroll; zero or less when everything fits, and then the thumb
        // stays at the top.
        int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        float fraction = range <= 0 ? 0f : (float) list.computeVerticalScrollOffset() / range;
        // Example: offset 500 of a range of 1000 on an 800 px track with a 100 px thumb puts it
        // 350 px down.
        setTranslationY(fraction * (track.getHeight() - getHeight()));
    }
}
