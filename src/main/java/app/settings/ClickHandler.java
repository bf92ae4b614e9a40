/*
 * One click listener whose kind picks among four behaviours, each reading the four Object fields
 * through its own casts. Kind 0 handles a tap on a card item: when the item's notification action
 * matches the card's action button, the button is offered to the result filters; otherwise the
 * item's pending intent is launched. Kind 1 restarts a purchase coroutine in the activity's
 * lifecycle scope. Kind 2 tracks an event, notifies an optional listener and refreshes the host.
 * Any other kind either launches a clock-style setup coroutine or posts a delayed task, depending
 * on a settings flag.
 */
package app.settings;

import android.app.Notification;
import android.view.View;

import dralalio.launcher.text.ClockStyle;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public final class ClickHandler
        implements View.OnClickListener
{

    /**
     * This is the branch selector for onClick, and every value above 2 takes the default branch.
     */
    public final int kind;
    /**
     * These untyped slots change meaning with kind. For kind 0 they hold a ShortcutConfig,
     * CardActionController, CardHost and ShortcutItem, and a caller passing other types gets a
     * ClassCastException on click.
     */
    public final Object target;
    public final Object context;
    public final Object listener;
    public final Object data;

    public ClickHandler(Object target, Object context, Object listener, Object data, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onClick(View clickedView)
    {
        Object ctxObj;
        Object targetObj;
        Object dataObj;

        ShortcutItem shortcutItem;
        switch (kind) {
            case 0:
                targetObj = this.target;
                ctxObj = this.context;
                dataObj = this.listener;
                shortcutItem = (ShortcutItem) this.data;

                ActionButton button = ((CardHost) dataObj).actionButton;

                // A missing action button skips the filter path and falls through to launching the
                // pending intent.
                if (button != null) {
                    Notification.Action action = button.action;
                    // areEqual also counts two nulls as equal, so a null notification action
                    // matches a null button action.
                    if (Intrinsics.areEqual(shortcutItem.notificationAction, action)) {
                        CardActionController controller = (CardActionController) ctxObj;

                        PlaylistStore appsController = (PlaylistStore) controller;

                        PlaylistState state = appsController.state;
                        ArrayList filters = state.items;

                        // Offer the action to each filter, last first, until one accepts it
                        if (!filters.isEmpty()) {
                            int lastIndex = filters.size() - 1;
                            if (lastIndex >= 0) {
                                // The scan runs from the last index down to 0. Once a filter
                                // accepts, matches is not called for the rest. For example, with
                                // three filters where index 2 rejects and index 1 accepts, matches
                                // runs for indexes 2 and 1 only.
                                boolean found = false;
                                while (true) {
                                    ResultFilter filter = (ResultFilter) filters.get(lastIndex);

                                    if (!found && filter.matches(button, null)) {
                                        found = true;
                                    }

                                    if (lastIndex - 1 < 0) {
                                        break;
                                    }
                                    lastIndex = lastIndex - 1;
                                }

                            }
                        }
                        // A matching action always ends the click here, whether or not a filter
                        // accepted, and the pending intent is not launched.
                        return;
                    }
                }
                // Without a pending intent there is nothing to launch, so the tap is ignored.
                if (shortcutItem.pendingIntent == null)
                    return;

                ShortcutConfig config = (ShortcutConfig) targetObj;

                // config.kind is passed through to the launcher together with the clicked view.
                IntentLauncher.launch(config.kind, clickedView, shortcutItem.pendingIntent, null);
                return;

            case 1:
                // Cancel the running job before starting a new one
                Ref.ObjectRef jobRef = (Ref.ObjectRef) this.target;
                // Cancelling the previous job first keeps at most one purchase coroutine tracked
                // in jobRef.element, so repeated taps do not stack.
                Job prev = (Job) jobRef.element;
                if (prev != null) {

                    prev.cancel((CancellationException) null);
                }

                HomeActivity homeActivity = (HomeActivity) this.context;

                PurchaseItem data = (PurchaseItem) this.data;

                // The lifecycle scope ties the coroutine to the activity, so it is cancelled when
                // the activity is destroyed.
                kotlinx.coroutines.CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(homeActivity);

                PurchaseCoroutine coroutineBlock = new PurchaseCoroutine(
                        (Ref.ObjectRef) this.listener,
                        data,
                        homeActivity,
                        null
                );
                // The new job is stored back into jobRef so the next tap can cancel it. The
                // listener ref is shared with the coroutine itself.
                jobRef.element = PromptRenderer.launch(scope, null, coroutineBlock, 3);
                return;

            case 2:
                TrackedHost app = (TrackedHost) this.target;

                String eventName = app.label;
                String value = (String) this.context;

                // The event is named by the host's label, with the string held in context as its
                // value.
                EventLog.track(eventName, value);

                Combiner widgetClickListener = (Combiner) this.listener;

                // The listener is optional, and refresh runs whether or not it is present.
                if (widgetClickListener != null) {
                    View selectedView = (View) this.data;

                    widgetClickListener.combine(app, selectedView);
                }
                app.refresh();
                return;

            default:

                MigrationNotice task = (MigrationNotice) this.target;

                SettingsHolder settingsHolder = (SettingsHolder) task.settings;

                // The current enabled flag decides the path: the chosen clock style is set up in a
                // coroutine, or a DelayedTask of kind 4 is posted to the notice's handler.
                boolean isEnabled = settingsHolder.current().enabled;

                if (isEnabled) {
                    ContainerRef ref = (ContainerRef) this.context;

                    kotlinx.coroutines.CoroutineScope scope1 = ref.scope;

                    BindingHolder holder = (BindingHolder) this.listener;

                    ClockStyle selectedClockStyle = (ClockStyle) this.data;

                    PromptRenderer.launch(scope1, null,
                            new ClockStyleSetupCoroutine(ref, holder, task, selectedClockStyle, null),
                            3
                    );
                } else {
                    DelayedTask task2 = new DelayedTask(4, task);

                    android.os.Handler handler = task.handler;
                    Runnable runnable = task2;
                    handler.post(runnable);
                }
        }
    }
}
