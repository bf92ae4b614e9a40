package app.settings;

/** The progression fromClosedRange builds: its tracker, its range, the range's step and an offset. */
public class ProgressionImpl {
    public final AnalyticsTracker tracker;
    public final RangeSpec range;
    public final int step;
    public final int offset;

    /**
     * Stored as given: step and offset are not checked against the range here.
     */
    public ProgressionImpl(AnalyticsTracker tracker, RangeSpec range, int step, int offset) {
        this.tracker = tracker;
        this.range = range;
        this.step = step;
        this.offset = offset;
    }
}
