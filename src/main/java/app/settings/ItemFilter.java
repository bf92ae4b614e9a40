/*
 * Coroutine body that collects the owner's shortcuts and widgets and returns only those that the
 * owner's host reports it cannot bind. Shortcuts are sorted first and then followed by the
 * widgets. Each item is checked through SpanUtils.canBind, and database errors during the check
 * are reported and absorbed.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.SQLException;

import java.util.ArrayList;

public final class ItemFilter extends SuspendBlock implements BinaryFunction {
    public final ItemFilterOwner owner;

    public ItemFilter(ItemFilterOwner owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ItemFilter(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        AppSettings scope = (AppSettings) value;
        return ((ItemFilter) this.create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ItemFilterOwner owner = this.owner;
        // The owner's source is expected to be an ItemRepository; the lists taken from it are
        // copies, so sorting below works on the copy.
        ItemRepository repository = (ItemRepository) owner.source;
        ArrayList shortcuts = repository.copyShortcuts();
        // Only the shortcuts are sorted; the widgets keep repository order and come after all
        // shortcuts in the combined list.
        ItemSorting.sortItems(shortcuts, ActionFunction.easeCurve, false);
        ArrayList items = CollectionUtils.concat(shortcuts, repository.copyWidgets());
        ArrayList filtered = new ArrayList<>();
        for (Object element : items) {
            LauncherItem item = (LauncherItem) element;
            Boolean bindable;
            try {
                bindable = SpanUtils.canBind((LauncherHost) owner.host, item);
            } catch (SQLException e) {
                // An SQLException is reported and turned into an unknown result, which drops the
                // item from the output instead of failing the whole run.
                ErrorReporter.report(e);
                bindable = null;
            }
            // keeps only items known not to be bindable; unknown counts as bindable
            if (!(bindable != null ? bindable.booleanValue() : true)) {
                filtered.add(element);
            }
        }
        return filtered;
    }

    @Override
    public final Object runAction(Object result) {
        return invokeSuspend(result);
    }
}
