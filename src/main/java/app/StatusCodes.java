package app;

/** A status code as an int; -1 when it is not a number. */
public final class StatusCodes {
    public static int toStatus(Object code) {
        // A Long beyond int range is truncated by intValue, not mapped to -1.
        return code instanceof Number ? ((Number) code).intValue() : -1;
    }
}
