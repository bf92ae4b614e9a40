package app.settings;

import com.google.android.exoplayer2.C;

public final class TimeSpan {
    /**
     * Both ends unset, marking a span with no real times.
     */
    public static final TimeSpan UNSET = new TimeSpan(
            C.TIME_UNSET, C.TIME_UNSET);
    public final long startUs;
    public final long endUs;

    public TimeSpan(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
