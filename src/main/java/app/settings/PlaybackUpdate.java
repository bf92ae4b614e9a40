package app.settings;

/** A batch of playback changes the player's internal thread hands to the player. */
public final class PlaybackUpdate {
    public PlaybackState playbackInfo;
    /**
     * The count of acknowledged operations, the counterpart of PlayerCore.pendingOperationAcks.
     */
    public int operationAcks;
    public boolean hasPositionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;
}
