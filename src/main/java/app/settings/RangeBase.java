package app.settings;

import kotlin.ranges.LongProgression;

/**
 * Kotlin's LongProgression of step 1 under the code's own name, with its bounds as the fields
 * LongRange reads.
 */
public class RangeBase extends LongProgression {
    public final long start;
    public final long end;

    public RangeBase(long start, long end) {
        // With step 1 the last element is end itself, so both fields equal the arguments; end
        // below start makes the progression empty.
        super(start, end, 1L);
        this.start = getFirst();
        this.end = getLast();
    }
}
