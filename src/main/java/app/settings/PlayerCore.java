package app.settings;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

/** The player's state that its posted updates (TaskDispatcher kinds 1, 10, 21-23; ShowKeyboardTask kind 0) act on. */
public abstract class PlayerCore {
    public ListenerSet<Player.Listener> listeners;
    public AnalyticsCollector logger;
    public PlaybackState playbackInfo;
    public List mediaSourceHolders;
    /**
     * This period is reused across lookups. Timeline.getPeriod fills the period it is given, so a
     * call does not allocate a new one.
     */
    public final Timeline.Period period = new Timeline.Period();
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public boolean skipSilenceEnabled;

    /**
     * discontinuityPositionUs is in microseconds, unlike maskingWindowPositionMs, which is in
     * milliseconds.
     */
    public abstract void updatePlaybackInfo(PlaybackState info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs);
}
