package app.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's list helpers.
 */
public final class ListUtils {
    public static <T> List<T> listOf(T... items) {
        // Kotlin's listOf over an array gives a fixed-size, read-only list.
        return CollectionsKt.listOf(items);
    }

    /**
     * Removes the items the predicate matches, or with matching false keeps only those.
     */
    public static <T> boolean removeIf(List<T> list, Function1<? super T, Boolean> predicate, boolean matching) {
        // Both return whether the list changed. The list must be mutable.
        return matching ? CollectionsKt.removeAll(list, predicate) : CollectionsKt.retainAll(list, predicate);
    }
}
