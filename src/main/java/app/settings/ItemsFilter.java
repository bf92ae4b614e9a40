/*
 * Coroutine body that builds a list of eligible launcher entries from the holder's repository.
 * invoke copies the lambda with the given continuation and runs invokeSuspend at once. That scan
 * goes through the visible slots and then a copy of the shortcuts, keeping only items whose
 * isEligible returns true.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;

public final class ItemsFilter extends ContinuationBase implements Combiner {
    public final ItemHolder holder;

    public ItemsFilter(ItemHolder holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ItemsFilter(this.holder, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument goes to create, which ignores it; only the continuation is kept.
        return ((ItemsFilter) this.create((Continuation) second, first)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Slot items come before shortcut items, and with nothing eligible the result is an empty
        // list, not null.
        ArrayList filtered = new ArrayList();
        ItemHolder holder = this.holder;
        ItemRepository repository = (ItemRepository) holder.repository;
        for (Object item : repository.getVisibleSlots()) {
            FolderItem folderItem = (FolderItem) item;
            if (folderItem.isEligible()) {
                filtered.add(folderItem);
            }
        }
        repository = (ItemRepository) holder.repository;
        for (Object shortcutItem : repository.copyShortcuts()) {
            LauncherItem loader = (LauncherItem) shortcutItem;
            if (loader.isEligible()) {
                filtered.add(loader);
            }
        }
        return filtered;
    }
}
