/*
 * Gives a collection's size, or the supplied default for any non-collection iterable, without
 * iterating it.
 */
package app.settings;

import java.util.Collection;

public abstract class IterableUtils extends IterableUtilsBase {

    public static int sizeOrDefault(Iterable<?> iterable, int def) {
        return iterable instanceof Collection<?> ? ((Collection<?>) iterable).size() : def;
    }

}
