package app.settings;

import android.view.ViewGroup;

/**
 * A container showing one page view; TaskRunnable kind 5 tells the page of its container.
 */
public final class PageHost {
    public final ViewGroup container;

    public PageHost(ViewGroup container) {
        this.container = container;
    }

    /** A page told when its container changes. */
    public interface PageView {
        /**
         * Called with the container the page now sits in.
         */
        void onContainerChanged(ViewGroup container);
    }
}
