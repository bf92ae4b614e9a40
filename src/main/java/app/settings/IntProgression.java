package app.settings;

/**
 * Kotlin's IntProgression under the code's own name, with its first and last elements as the
 * fields IntRange reads.
 */
public class IntProgression extends kotlin.ranges.IntProgression {
    public final int first;
    public final int last;

    public IntProgression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        // getLast is the last element the step reaches: 1 to 10 by 3 gives 10, and 1 to 9 by 3
        // gives 7.
        this.first = getFirst();
        this.last = getLast();
    }
}
