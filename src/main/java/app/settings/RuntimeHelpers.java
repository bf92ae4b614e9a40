package app.settings;

/** Small runtime calls the code makes. */
public final class RuntimeHelpers {
    /** Hands the provider the badge the action's query gives for its item. */
    public static void observe(BadgeReceiver provider, BadgeAction action) {
        // The query runs on every call; nothing is cached between calls.
        provider.onBadge(action.item, action.query.query());
    }

    /** An enum's values, as many as the given count (SwitchMapping sizes its table by them). */
    public static Object[] enumValues(int count) {
        return new Object[count];
    }

    /** Hands the value on as the caller's type; the cast is checked where it is used. */
    @SuppressWarnings("unchecked")
    public static <T> T checkCast(Object value) {
        // Unchecked: a wrong type fails only where the result is used, with ClassCastException.
        return (T) value;
    }
}
