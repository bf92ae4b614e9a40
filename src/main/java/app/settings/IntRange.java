/*
 * Closed integer range over IntProgression's first and last bounds, giving them to ClosedRange as
 * boxed Integer values. Emptiness, membership, equality, hashing and the text form all work from
 * first and last alone; step is never consulted by them.
 */
package app.settings;

import kotlin.ranges.ClosedRange;

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * Shared empty instance, built with start 1 above end 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    /**
     * The cast throws ClassCastException for a non-Integer argument, and unboxing throws
     * NullPointerException for null.
     */
    @Override
    public final boolean contains(Comparable value) {
        return contains(((Integer) value).intValue());
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, which is why hashCode returns
            // one constant, -1, for every empty range.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (this.first == ((IntRange) other).first) {
                if (this.last == ((IntRange) other).last) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 2*31+5 = 67; int arithmetic wraps silently on very large bounds.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
