package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSizeEventTest {
    @Test
    public void postedSizeReachesPlayerListeners() {
        PlayerCore player = new PlayerCore() {
            @Override
            public void updatePlaybackInfo(PlaybackState info, int a, int b, boolean c, int d, long e) {
            }
        };
        player.listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (listener, flags) -> { });
        List<VideoSize> sizes = new ArrayList<>();
        player.listeners.add(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize size) {
                sizes.add(size);
            }
        });
        PurchaseItem dispatcher = new PurchaseItem(new PlayerCallbacks(player), 0, new Handler(Looper.getMainLooper()));
        dispatcher.postUpdate(new UpdateInfo(640, 360));
        assertEquals(0, sizes.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sizes.size());
        assertEquals(640, sizes.get(0).width);
        assertEquals(360, sizes.get(0).height);
    }
}
