/*
 * Indexes DASH media segments from an explicit list of RangedUri entries. The segment count is
 * always the list size, whatever period duration is asked for. A segment number maps to a list
 * position by subtracting the first segment number.
 */
package app.settings;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

import java.util.List;

public final class ListSegmentIndex extends SegmentBase.MultiSegmentBase {
    public final List segments;

    public ListSegmentIndex(RangedUri initialization, long timeScale, long presentationTimeOffset, long startNumber, long duration, List timeline, long periodStartUnixMs, List segments, long presentationDuration, long presentationPeriodEnd) {
        super(initialization, timeScale, presentationTimeOffset, startNumber, duration, timeline, periodStartUnixMs, presentationDuration, presentationPeriodEnd);
        this.segments = segments;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        return this.segments.size();
    }

    @Override
    public final RangedUri getSegmentUrl(Representation response, long sequenceNumber) {
        // With a first segment number of 5, sequence number 7 reads list index 2.
        return (RangedUri) this.segments.get((int) (sequenceNumber - getFirstSegmentNum()));
    }
}
