package app.settings;

/**
 * Takes the samples of a track nobody reads, and keeps none.
 */
public final class DiscardingTrackSink implements TrackSink {
}
