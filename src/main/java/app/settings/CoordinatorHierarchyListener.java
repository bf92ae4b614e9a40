package app.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

    /**
     * Wraps the layout's user-set hierarchy listener; a null listener simply receives nothing.
     */
    public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

        public final CoordinatorLayout layout;

        public CoordinatorHierarchyListener(CoordinatorLayout layout) {
            this.layout = layout;
        }

        /**
         * An added child is only passed on, with no handling by the layout itself.
         */
        @Override
        public final void onChildViewAdded(View parent, View child) {
            ViewGroup.OnHierarchyChangeListener userListener = layout.mOnHierarchyChangeListener;

            if (userListener != null) {
                userListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public final void onChildViewRemoved(View parent, View child) {
            // On removal, the layout's own call with argument 2 runs before the user's listener is
            // told.
            layout.i88LVFE0bjK(2);

            ViewGroup.OnHierarchyChangeListener userListener = layout.mOnHierarchyChangeListener;

            if (userListener != null) {
                userListener.onChildViewRemoved(parent, child);
            }
        }
    }
