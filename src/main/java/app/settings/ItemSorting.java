package app.settings;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Sorts items by a weight of their last-use time (ascending, or descending when asked). */
public final class ItemSorting {
    public static void sortItems(List items, Function1 weight, boolean descending) {
        // Items must be LauncherItems and weight must return a Number. Equal weights keep their
        // order, also when reversed.
        Comparator<Object> order = Comparator.comparingDouble(item -> ((Number) weight.invoke(((LauncherItem) item).getTimestamp())).doubleValue());
        items.sort(descending ? order.reversed() : order);
    }
}
