/*
 * Runs one deferred UI job, chosen by the kind given at construction and applied to target after
 * casting it to the type that branch expects. Kinds 0 to 5 handle side-sheet settling, an
 * edit-text relayout, hiding an activity overlay, invoking an IterableSource, scrolling a
 * wallpaper grid to a chosen entry, and notifying a page of its container. Every other value posts
 * a follow-up IndexedRunnable to a StateModel's queue. Each instance carries its own kind and
 * target.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import app.settings.PageHost.PageView;
import app.settings.StateModel.IndexedRunnable;
import app.settings.StateModel.TaskQueue;
import app.settings.WallpaperScrollRequest.WallpaperEntry;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

    public final class TaskRunnable implements Runnable {

        /**
         * Branch selector: 0 through 5 pick a specific job, and any other value, negative ones
         * included, takes the default branch.
         */
        public final int kind;

        /**
         * Receiver of the job; it must be an instance of the type the chosen branch casts to, or
         * run() throws ClassCastException.
         */
        public final Object target;

        public TaskRunnable(final int kind, final Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void run() {
            switch (kind) {
                case 0: {
                    final SettlingTracker callback = (SettlingTracker) target;

                    // Clears runnablePosted on every run, whichever of the branches below follows.
                    callback.runnablePosted = false;

                    final SideSheetBehavior behavior = (SideSheetBehavior) callback.behavior;
                    final ViewDragHelper viewDragHelper = callback.dragHelper;

                    // While the drag helper still settles, keep going toward the target state;
                    // otherwise set the behavior's state only while it is settling.
                    if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                        callback.continueSettlingToState(callback.targetState);
                    } else if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                        behavior.setState(callback.targetState);
                    }

                    break;
                }
                case 1: {
                    final TextInputLayout textInputLayout = (TextInputLayout) target;

                    // Makes the inner EditText measure and lay out again on the next layout pass.
                    textInputLayout.getEditText().requestLayout();
                    break;
                }
                // Nothing changes once the activity is destroyed.
                case 2: {
                    final ActivityOverlay callback = (ActivityOverlay) target;

                    if (!callback.activity.isDestroyed()) {
                        // INVISIBLE hides the overlay but keeps its layout space, unlike GONE.
                        callback.overlayView.setVisibility(View.INVISIBLE);
                    }

                    break;
                }
                case 3: {
                    final IterableSource result = (IterableSource) target;

                    // Runs the source's invoke() on whatever thread executes this runnable.
                    result.invoke();
                    break;
                }
                case 4: {
                    final WallpaperScrollRequest request = (WallpaperScrollRequest) target;
                    final ArrayList candidates = request.candidates;

                    // With no candidates this branch does nothing. Otherwise results must hold an
                    // entry whose id equals the first candidate, or the loop below throws.
                    if (!candidates.isEmpty()) {
                        final Object results = request.results;
                        final Iterator resultsIterator = ((Iterable) results).iterator();

                        // Works as a find-first: entries with a different id are skipped, and the
                        // first match is handled and ends the loop with break. Running out of
                        // entries reaches the throw.
                        while (true) {
                            if (resultsIterator.hasNext()) {
                                final Object element = resultsIterator.next();
                                final WallpaperEntry result = (WallpaperEntry) element;
                                final boolean found = Codec.areEqual(
                                        CollectionUtils.first(candidates),
                                        result.id
                                );

                                if (!found) {
                                    continue;
                                }

                                final ItemList wallpaperList = request.wallpapers;
                                final WallpaperInfo item = result.wallpaper;
                                final Object[] primaryArray = wallpaperList.back;

                                final int rootIndex;

                                // Without a back segment only the front array is searched; otherwise the front
                                // part is searched first and a hit in the back part is mapped to a list index.
                                if (primaryArray == null) {
                                    rootIndex = wallpaperList.indexOf(
                                            item,
                                            wallpaperList.front,
                                            0,
                                            wallpaperList.size,
                                            4
                                    );
                                } else {
                                    int index = wallpaperList.indexOf(
                                            item,
                                            wallpaperList.front,
                                            0,
                                            wallpaperList.frontEnd,
                                            4
                                    );

                                    if (index == -1) {
                                        final int searchIndex = wallpaperList.indexOf(
                                                item,
                                                wallpaperList.back,
                                                wallpaperList.backStart,
                                                wallpaperList.backEnd,
                                                4
                                        );

                                        if (searchIndex != -1) {
                                            // A hit in the back part is shifted into list order:
                                            // with frontEnd 10 and backStart 2, a match at back
                                            // slot 5 becomes index 5 - 2 + 10 = 13.
                                            index = searchIndex - wallpaperList.backStart + wallpaperList.frontEnd;
                                        } else {
                                            index = -1;
                                        }
                                    }

                                    rootIndex = index;
                                }

                                // When the item is not in the list, no transition or scroll
                                // happens, yet the loop still ends at the break below.
                                if (rootIndex != -1) {
                                    final WallpaperCollectionActivity activity = request.activity;
                                    final MotionLayout motionLayout = activity.motionLayout;
                                    final MotionLayout layout = motionLayout != null ? motionLayout : null;

                                    // Progress below 1.0 means the motion layout is not at its end
                                    // state, so it is animated there over 300 ms; at 1.0 nothing
                                    // is restarted.
                                    if (layout.getProgress() != 1.0F) {
                                        layout.setTransitionDuration(300);
                                        layout.transitionToEnd();
                                    }

                                    final RecyclerView recyclerView = activity.recyclerView;
                                    final RecyclerView root = recyclerView != null ? recyclerView : null;
                                    // Positions at or past the span count are shifted by three.
                                    // With a span count of 3, index 5 scrolls to 8 while index 2
                                    // scrolls to 2.
                                    final int targetIndex = rootIndex >= ((GridLayoutManager) root.getLayoutManager()).getSpanCount() ? rootIndex + 3 : rootIndex;

                                    root.scrollToPosition(targetIndex);
                                }

                                break;
                            }

                            // Reached only when every result was checked and none matched the
                            // first candidate.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                    }

                    break;
                }
                case 5: {
                    final PageHost callback = (PageHost) target;
                    final ViewGroup viewGroup = callback.container;

                    // Only a container with exactly one child is treated as holding a page, and
                    // that child is cast to PageView; zero or several children skip the
                    // notification.
                    final PageView oldPage = viewGroup.getChildCount() == 1 ? (PageView) viewGroup.getChildAt(0) : null;

                    if (oldPage != null) {
                        oldPage.onContainerChanged(callback.container);
                    }

                    break;
                }
                default: {
                    final StateModel model = (StateModel) target;

                    // Any unmatched kind builds a new IndexedRunnable of kind 6 for the same model
                    // and hands it to the model's executor, which must be a TaskQueue.
                    final IndexedRunnable updateCallback = new IndexedRunnable(6, model);

                    ((TaskQueue) model.executor).post(updateCallback);
                    break;
                }
            }
        }
    }
