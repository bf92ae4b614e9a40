package app.settings;

public final class TimeSpan {
    /**
     * Both ends equal Long.MIN_VALUE + 1, marking a span with no real times.
     */
    public static final TimeSpan UNSET = new TimeSpan(
            -9223372036854775807L, -9223372036854775807L);
    public final long startUs;
    public final long endUs;

    public TimeSpan(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
