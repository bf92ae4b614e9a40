package app.settings;

/**
 * Where the samples of one track of a media chunk are written.
 */
public interface TrackSink {
}
