/*
 * Lays out the home list on phones; usePadding switches RecyclerView's extra layout space at both
 * ends on or off.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import common.ScrollCallbacks;

public final class HomeListLayoutManager extends RubberBandListLayoutManager {
    public boolean usePadding;

    public HomeListLayoutManager(Context context, ScrollCallbacks scrollCallbacks, int spacing) {
        super(context, scrollCallbacks, spacing);
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        int space;
        // usePadding is false unless set, so by default no space is laid out beyond the visible
        // area.
        if (usePadding) {
            space = this.extraSpace;
        } else {
            space = 0;
        }
        extraLayoutSpace[0] = space;
        extraLayoutSpace[1] = space;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
