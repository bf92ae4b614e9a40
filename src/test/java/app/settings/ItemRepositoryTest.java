package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemRepositoryTest {
    @Test
    public void widgetsStayInKeyOrderAndAnEqualWidgetIsReplaced() {
        // Home's own repository, its widgets added as the widget picker adds them.
        ItemRepository items = PinRequestTest.koin(ItemRepository.class);
        // Ids 9 and 4 are chosen so that insertion order differs from the order the repository
        // keeps.
        WidgetItem clock = new WidgetItem(new WidgetSpec(9, new ComponentName("com.example.clock", "com.example.clock.Big")), items.itemConverter.mapper);
        WidgetItem weather = new WidgetItem(new WidgetSpec(4, new ComponentName("com.example.weather", "com.example.weather.Widget")), items.itemConverter.mapper);
        WidgetItem renamed = new WidgetItem(clock.spec, items.itemConverter.mapper, "Alarm");
        items.insertWidget(clock);
        items.insertWidget(weather);
        // renamed reuses clock's spec, so it replaces clock instead of adding a third widget.
        items.insertWidget(renamed);

        assertEquals(2, items.copyWidgets().size());
        // weather is inserted after clock but comes first. The new renamed widget takes clock's
        // place at index 1.
        assertSame(weather, items.copyWidgets().get(0));
        assertSame(renamed, items.copyWidgets().get(1));
    }
}
