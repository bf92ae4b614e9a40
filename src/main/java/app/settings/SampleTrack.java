package app.settings;

/**
 * The queue of one track's samples, read by its renderer.
 */
public class SampleTrack implements TrackSink {
}
