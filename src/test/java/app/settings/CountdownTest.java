package app.settings;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    private static String shown(RecyclerView list) {
        // Lays the list out at a fixed size so its first row is bound and can be read.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void thePromotionTheRemoteConfigEndsCountsDownAtopThePurchaseScreen() throws Exception {
        // The promotion ends 3 hours from now. The countdown reads 02:59:xx, or 03:00:00 within
        // the first second, hence 0[23].
        PinRequestTest.koin(ConfigStore.class).values.put("purchase_screen_promotion_end", System.currentTimeMillis() + 3 * 3600_000L);
        RecyclerView list = ProTest.proScreen().screen.getRecyclerView();
        String first = shown(list);
        assertTrue(first, first.matches("Offer ends in 0[23]:\\d\\d:\\d\\d"));
        // Two seconds on the main looper must change the shown time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(first, shown(list));
    }
}
