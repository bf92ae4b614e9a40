package app.settings;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

/** Tells a player listener the video size changed (the player's event 25). */
public final class ListenerEvent implements ListenerSet.Event<Player.Listener> {
    public final UpdateInfo size;

    public ListenerEvent(UpdateInfo size) {
        this.size = size;
    }

    @Override
    public void invoke(Player.Listener listener) {
        // Builds a new VideoSize for each listener from the width and height in size.
        listener.onVideoSizeChanged(new VideoSize(size.width, size.height));
    }
}
