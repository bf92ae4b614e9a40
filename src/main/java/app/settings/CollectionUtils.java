package app.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers.
 */
public final class CollectionUtils {
    /** processAll under SettingsActionHandler's name. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // Takes the same arguments as processAll and gives the same result, null defaults
        // included.
        return processAll(items, separator, prefix, postfix, transform, defaults);
    }

    /** The collection followed by the items (Kotlin's plus). */
    public static ArrayList merge(Collection items, Iterable more) {
        // The result is a new ArrayList, so changing it leaves items untouched.
        return new ArrayList(CollectionsKt.plus(items, more));
    }

    /** The collection without the first occurrence of element. */
    public static <T> List<T> filterOut(Collection<? extends T> items, T element) {
        // Only the first equal element is removed; with no match, the result is a new list of all
        // items.
        return CollectionsKt.minus(items, element);
    }

    /** The collection with element added at the end. */
    public static List merge(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    /** The list's first element; throws on an empty list. */
    public static <T> T first(List<? extends T> items) {
        // Throws NoSuchElementException when items is empty.
        return CollectionsKt.first(items);
    }

    /** A new list of the first list's elements, then the second's. */
    public static java.util.ArrayList concat(Collection first, Collection second) {
        // Copying first leaves it unchanged; duplicates stay, so [1, 2] and [2, 3] give [1, 2, 2,
        // 3].
        java.util.ArrayList all = new java.util.ArrayList(first);
        all.addAll(second);
        return all;
    }

    /** The items with one more at the end, as a new list. */
    public static <T> List<T> withItem(Collection<? extends T> items, T element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }

    /** The collection with element added at the end (Kotlin's plus). */
    public static List plus(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    /** Kotlin's joinToString, null separator/prefix/postfix meaning the defaults. */
    public static String processAll(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // A limit of -1 means no truncation, so "..." never appears; with the defaults ["a", "b"]
        // gives "a, b".
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** The items as a new list. */
    public static ArrayList toArrayList(Iterable items) {
        // The result is always a mutable ArrayList, even for an empty input.
        return new ArrayList(CollectionsKt.toList(items));
    }
}
