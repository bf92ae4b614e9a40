package app.settings;

/**
 * Implemented by ExceptionUtils, which declares its own encode and decode members; it carries no
 * members of its own.
 */
public interface Codec {
    /** Kotlin's null-safe equality. */
    static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** ServiceFactory kind 20's body: a click on a (dialog, view) pair that does nothing more. */
    static Object apply(Object first, Object second) {
        return kotlin.Unit.INSTANCE;
    }
}
