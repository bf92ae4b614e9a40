package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class HomeLayoutManagersTest {
    private static int spansAtWidth(HomeActivity home, int width) {
        // Exact width and a fixed height of 500 force a new measure and layout, so the span count
        // is recomputed for this width.
        home.appsPanel.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        home.appsPanel.layout(0, 0, width, 500);
        return ((GridLayoutManager) home.appsPanel.getLayoutManager()).getSpanCount();
    }

    @Test
    public void theDrawersColumnsFollowItsWidth() throws Exception {
        HomeActivity home = app.settings.HomeStarter.home();
        // Columns of 72 to 96 px at mdpi: never fewer than 2, and above 5 no column wider than 96.
        assertEquals(2, spansAtWidth(home, 100));
        assertEquals(4, spansAtWidth(home, 300));
        assertEquals(10, spansAtWidth(home, 1000));
    }
}
