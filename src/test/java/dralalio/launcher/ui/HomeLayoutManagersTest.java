package dralalio.launcher.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class HomeLayoutManagersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private int spansAtWidth(int width) {
        RecyclerView list = new RecyclerView(context);
        HomeIconPackGridLayoutManager grid = new HomeIconPackGridLayoutManager(context, null, position -> false);
        list.setLayoutManager(grid);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 500);
        return grid.getSpanCount();
    }

    @Test
    public void iconPackSpanCountFollowsTheWidth() {
        // Columns of 72 to 96 px at mdpi: never fewer than 2, and above 5 no column wider than 96.
        assertEquals(2, spansAtWidth(100));
        assertEquals(4, spansAtWidth(300));
        assertEquals(10, spansAtWidth(1000));
    }

    @Test
    public void listExtraLayoutSpaceOnlyWithPadding() {
        HomeListLayoutManager list = new HomeListLayoutManager(context, null, 40);
        int[] space = new int[2];
        list.calculateExtraLayoutSpace(new RecyclerView.State(), space);
        assertArrayEquals(new int[] {0, 0}, space);
        list.usePadding = true;
        list.calculateExtraLayoutSpace(new RecyclerView.State(), space);
        assertArrayEquals(new int[] {40, 40}, space);
    }

    @Test
    public void tabletGridGivesFullSpanItemsBothColumns() {
        HomeTabletGridLayoutManager grid = new HomeTabletGridLayoutManager(context, null, position -> position == 0);
        assertEquals(2, grid.getSpanCount());
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
    }
}
