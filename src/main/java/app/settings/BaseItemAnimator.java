/*
 * Base for item animators: it holds the duration for each kind of change, a list of pending
 * removals, and a host whose RecyclerView owns the views. Subclasses supply the steps that run,
 * end and query animations. removeViewIfHidden makes a holder recyclable again. If the holder's
 * item view is present only as a hidden child, it also takes that view out of the parent and out
 * of the recycler's scrap and bookkeeping, with layout suppressed while it does so.
 */
package app.settings;

import android.view.View;


import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseItemAnimator {
    public ArrayList pendingRemovals;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;
    public long addDuration;
    public AnimationHost recyclerHelper;

    /**
     * Ignored holders are left alone. Any other holder goes to releaseHolder only when bit 4 of
     * its flags is clear and it has an owner. For example, flags 0x6 is skipped and flags 0x2 is
     * released.
     */
    public static void recycleIfRemoved(ViewHolder holder) {
        int flags = holder.flags;
        if (holder.shouldIgnore()) {
            return;
        }
        if ((flags & 4) == 0) {
            RecyclerView recyclerView = holder.ownerRecyclerView;
            if (recyclerView != null) {
                recyclerView.releaseHolder(holder);
            }
        }
    }

    public abstract boolean isRunning();

    public abstract void endAnimation(ViewHolder holder);

    public abstract void endAnimations();

    public abstract void runPendingAnimations();

    public final void dispatchFinished() {
        ArrayList pendingRemovals = this.pendingRemovals;
        if (pendingRemovals.size() > 0) {
            // Entries of this list are never expected here.
            RuntimeHelpers.checkCast(pendingRemovals.get(0));
            throw null;
        }
        pendingRemovals.clear();
    }

    public final void removeViewIfHidden(ViewHolder holder) {
        AnimationHost recyclerHelper = this.recyclerHelper;
        if (recyclerHelper != null) {
            final ChildBucket childBucket;
            final ChildManager childManager;
            final View itemView;
            final ParentViewGroup parentViewGroup;
            int indexOfChild;
            ViewHolder viewHolder;
            final RecyclerView recyclerView;
            final RecyclerCallbacks callbacks;
            holder.setIsRecyclable(true);
            // The shadowed link is dropped only when no shadowing link exists, and the shadowing
            // link is then always cleared.
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // When bit 0x10 is set, the holder is only reset and its view is left untouched.
            if ((holder.flags & 0x10) == 0) {
                recyclerView = recyclerHelper.recyclerView;
                // Suppression starts before any child changes and ends below on every path that
                // does not throw.
                recyclerView.beginLayoutSuppression();
                childBucket = recyclerView.childHelper;
                childManager = childBucket.manager;
                parentViewGroup = childBucket.parent;
                itemView = holder.itemView;
                boolean detachedFromWindow = true;
                // state 1: a view removal is in progress, 2: removeViewIfHidden is in progress
                if (childBucket.state != 1) {
                    if (childBucket.state == 2) {
                        throw new IllegalStateException("Cannot call removeViewIfHidden within removeViewIfHidden");
                    }
                    try {
                        // The finally block resets the state to 0 even if removal throws, so later
                        // calls are not rejected as reentrant.
                        childBucket.state = 2;
                        indexOfChild = parentViewGroup.recyclerView.indexOfChild(itemView);
                        // If the parent no longer holds the view, only its hidden record is
                        // dropped. The view still counts as detached, so the recycler cleanup
                        // below still runs.
                        if (indexOfChild == -1) {
                            childBucket.removeHidden(itemView);
                        } else if (childManager.isHidden(indexOfChild)) {
                            // The child is unhidden and dropped from the hidden record while
                            // indexOfChild still points at it, and only then removed from the
                            // parent.
                            childManager.unhide(indexOfChild);
                            childBucket.removeHidden(itemView);
                            parentViewGroup.removeChildAt(indexOfChild);
                        } else {
                            // A visible child stays attached and is not recycled here.
                            detachedFromWindow = false;
                        }
                    } finally {
                        childBucket.state = 0;
                    }
                } else if (childBucket.hidden != itemView) {
                    throw new IllegalStateException("Cannot call removeViewIfHidden within removeView(At) for a different view");
                } else {
                    // The view that the outer removeView(At) call is removing is left for that
                    // call to finish.
                    detachedFromWindow = false;
                }

                if (detachedFromWindow) {
                    viewHolder = RecyclerView.holderForView(itemView);
                    callbacks = recyclerView.recycler;
                    callbacks.unscrapView(viewHolder);
                    callbacks.removeViewHolderInfo(viewHolder);
                    if (RecyclerView.debugLogging) {
                        Objects.toString(itemView);
                        recyclerView.toString();
                    }
                }
                recyclerView.endLayoutSuppression(!detachedFromWindow);

                // A view that stayed in place but is temporarily detached is still taken off the
                // parent as a detached view.
                if (!detachedFromWindow && holder.isTmpDetached()) {
                    recyclerView.removeDetachedView(itemView, false);
                }
            }
        }
    }

}
