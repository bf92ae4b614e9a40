package app.settings;

import com.google.android.exoplayer2.Timeline;

/** A timeline made of the timelines of the playlist's sources, in order. */
public abstract class CompositeTimeline extends Timeline {
    /**
     * One timeline per playlist source, in playlist order.
     */
    public Timeline[] timelines;
}
