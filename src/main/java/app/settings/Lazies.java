package app.settings;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy; the mode number is not used. */
public final class Lazies {
    public static kotlin.Lazy lazy(int mode, Function0 initializer) {
        // Kotlin's default lazy is synchronized, so the initializer runs at most once, even across
        // threads.
        return kotlin.LazyKt.lazy(initializer);
    }
}
