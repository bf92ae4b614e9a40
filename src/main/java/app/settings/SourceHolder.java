package app.settings;

import com.google.android.exoplayer2.Timeline;

/** A playlist source as the player holds it, with its latest timeline. */
public final class SourceHolder {
    /**
     * Null until the first timeline is set.
     */
    public Timeline timeline;
}
