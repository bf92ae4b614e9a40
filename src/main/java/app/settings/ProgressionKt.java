/*
 * Builds a ProgressionImpl from a RangeSpec and its step; any nonzero flags throw
 * IllegalArgumentException.
 */
package app.settings;

public final class ProgressionKt {
    public static ProgressionImpl fromClosedRange(AnalyticsTracker tracker, RangeSpec range) {
        if ((range.flags == 0)) {
            return new ProgressionImpl(tracker, range, range.step, 0);
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
}
