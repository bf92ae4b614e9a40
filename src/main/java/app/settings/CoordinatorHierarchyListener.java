/*
 * Hierarchy-change listener for a CoordinatorLayout. It passes child additions on to an optional
 * user listener. When a child is removed, it first tells the behavior of each dependent view and
 * then passes the removal on. The user listener lives in the public listener field, which can be
 * replaced at any time, and each callback reads it only once.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

    public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

        public final CoordinatorLayout layout;
        // the user-set listener (the layout's own field is package-private)
        public ViewGroup.OnHierarchyChangeListener listener;

        public CoordinatorHierarchyListener(CoordinatorLayout layout) {
            this.layout = layout;
        }

        @Override
        public final void onChildViewAdded(View parent, View child) {
            ViewGroup.OnHierarchyChangeListener userListener = listener;

            if (userListener != null) {
                userListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public final void onChildViewRemoved(View parent, View child) {
            // Iterates over a copy, so a behavior that changes the layout's dependents during its
            // callback cannot disturb the loop.
            for (View dependent : new ArrayList<>(layout.getDependents(child))) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) dependent.getLayoutParams()).getBehavior();
                if (behavior != null && behavior.layoutDependsOn(layout, dependent, child)) behavior.onDependentViewRemoved(layout, dependent, child);
            }

            ViewGroup.OnHierarchyChangeListener userListener = listener;

            if (userListener != null) {
                userListener.onChildViewRemoved(parent, child);
            }
        }
    }
