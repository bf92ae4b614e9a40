/*
 * Closed range of longs with both ends inclusive; a start greater than the end means empty, and
 * all empty ranges compare equal.
 */
package app.settings;

import kotlin.ranges.ClosedRange;

public final class LongRange extends RangeBase implements ClosedRange {

    /**
     * Start 1 and end 0 make this range empty.
     */
    public static final LongRange EMPTY = new LongRange(1L, 0L, 0);

    public LongRange(long start, long end) {
        super(start, end);
    }

    public boolean contains(long value) {
        return start <= value && value <= end;
    }

    @Override
    public boolean contains(Comparable value) {
        // Throws ClassCastException for any value that is not a Long.
        return contains(((Long) value).longValue());
    }

    @Override
    public Comparable getEndInclusive() {
        return end;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongRange)) return false;

        // Any two empty ranges are equal, so 5..2 equals 1..0; otherwise both ends must match.
        return isEmpty()
            && ((LongRange) obj).isEmpty()
            || start == ((LongRange) obj).start && end == ((LongRange) obj).end;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1 to agree with equals; for 1..2 the result is 31*1+2 = 33.
        return isEmpty() ? -1 : (int) (31 * (start ^ (start >>> 32)) + (end ^ (end >>> 32)));
    }

    @Override
    public boolean isEmpty() {
        return start > end;
    }

    @Override
    public Comparable getStart() {
        return start;
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }

    // Same as the two-argument constructor; the last argument is ignored.
    public LongRange(long start, long end, int ignored) {
        super(start, end);
    }

}
