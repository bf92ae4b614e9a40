package app.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list helpers.
 */
public final class ListUtils {
    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }
}
