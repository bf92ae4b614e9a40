/*
 * Kotlin two-argument callback with two behaviours picked by variant. Variant 0 launches a
 * ViewTask built from the view, the event and the owner in the owner's coroutine scope. Any other
 * variant handles a click on an ItemState. Depending on whether the item's event is signaled and
 * the item is selected, it rewrites or extends the owner's presenter list with toggled copies and
 * calls each affected item's callback with its selection. The owner's controller is then updated
 * with the presenter. Both variants return Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.view.View;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ItemSelectionHandler extends LambdaBase implements Function2<Object, Object, Object> {
    public final int variant;
    public final OwnerScope owner;

    public ItemSelectionHandler(OwnerScope scope, int variant) {
        super(2);
        this.variant = variant;
        this.owner = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                final View view = (View) obj;
                final ViewEvent state = (ViewEvent) obj2;
                final OwnerScope ownerScope = this.owner;
                CoroutineUtils.launch(ownerScope.scope, null, new ViewTask(view, null, state, ownerScope), 3);
                return Unit.INSTANCE;
            default:
                View clicked = (View) obj;
                ItemState item = (ItemState) obj2;
                ManualResetEvent group = item.event;
                boolean signaled = group.signaled;
                // Three cases: signaled and unselected rebuilds the list, signaled and already
                // selected only reports the current state, and unsignaled adds a toggled clone.
                if (signaled) {
                    boolean selected = item.selected;
                    if (!selected) {
                        ItemList entries = this.owner.presenter;
                        ArrayList updated = new ArrayList();
                        ArrayList all = new ArrayList();
                        // Toggle the clicked entry together with every selected entry of its group
                        int next;
                        // Only entries sharing the clicked item's event are toggled, and setAll
                        // then puts the toggled copies in their places, the other entries kept.
                        for (int index = 0; index < entries.size; index = next) {
                            if (index >= entries.size) {
                                throw new NoSuchElementException();
                            }
                            next = index + 1;
                            ListEntry entry = (ListEntry) entries.get(index);
                            ItemState replacement = null;
                            if (entry instanceof ItemState) {
                                ItemState itemState = (ItemState) entry;
                                // Group membership is decided by equals on the event, so distinct
                                // but equal events count as the same group.
                                if (java.util.Objects.equals(itemState.event, group)) {
                                    // Example: in one group, A is selected, B is unselected and C
                                    // is clicked. A and C are toggled while B is kept, so updated
                                    // holds two copies.
                                    if (itemState.selected || java.util.Objects.equals(entry, item)) {
                                        replacement = itemState.toggled();
                                    }
                                }
                            }
                            if (replacement != null) {
                                updated.add(replacement);
                            }
                            // all keeps the list's order and size, with each toggled copy in the
                            // slot of its original.
                            all.add(replacement != null ? replacement : entry);
                        }
                        this.owner.presenter.setAll(all);

                        // Callbacks fire only after setAll, and only for the toggled entries, each
                        // receiving its new selected flag.
                        for (ItemState updatedItem : (ArrayList<ItemState>) updated) {
                            ItemCallback callback = updatedItem.callback;
                            if (callback != null) {
                                callback.onSelect(this.owner.context, clicked, updatedItem.selected);
                            }
                        }
                    } else {
                        ContainerRef outerContext = this.owner.context;
                        ItemCallback callback = item.callback;
                        if (callback != null) {
                            // Here selected is true, so the callback is told the item is selected,
                            // and the list is not touched.
                            callback.onSelect(outerContext, clicked, selected);
                        }
                    }
                } else {
                    ItemState clone = item.toggled();
                    // In the unsignaled case the original entry is not replaced, and the toggled
                    // clone is added to the presenter as well.
                    this.owner.presenter.add(clone);
                    ItemCallback callback = clone.callback;
                    if (callback != null) {
                        callback.onSelect(this.owner.context, clicked, clone.selected);
                    }
                }
                // Runs in all three click cases, after every list change and callback.
                this.owner.controller.update(this.owner.presenter);

                return Unit.INSTANCE;
        }
    }


}
