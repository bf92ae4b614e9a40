package app.settings;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/** A snapshot of the player's playback: timeline, playing period and positions. */
public final class PlaybackState {
    public Timeline timeline;
    public MediaSource.MediaPeriodId periodId;
    /**
     * Positions are in microseconds, ExoPlayer's unit for Us values.
     */
    public long discontinuityStartPositionUs;
    public long positionUs;
}
