/*
 * Immutable description of one media track: its type, its time bounds and duration in
 * microseconds, its ExoPlayer Format, flags, encryption boxes, and the size and offset arrays.
 * Every field is set once from the constructor, and the arrays are stored by reference, so
 * changing them outside also changes this object.
 */
package app.settings;

public final class MediaTrackGroup {
  public final int type;
  public final long startTimeUs;
  public final long endTimeUs;
  public final long durationUs;
  public final com.google.android.exoplayer2.Format format;
  public final int index;
  public final int count;
  public final int flags;
  public final com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox[] tracks;
  public final long[] sizes;
  public final long[] offsets;

  /**
   * Parameter order differs from field order (index comes before type, and offsets before sizes),
   * so check positions when calling.
   */
  public MediaTrackGroup(int index, int type, long startTimeUs, long endTimeUs, long durationUs, com.google.android.exoplayer2.Format format, int flags, com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox[] tracks, int count, long[] offsets, long[] sizes) {
    this.index = index;
    this.type = type;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
    this.durationUs = durationUs;
    this.format = format;
    this.flags = flags;
    this.tracks = tracks;
    this.count = count;
    this.offsets = offsets;
    this.sizes = sizes;
  }
}
