package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeOptionsTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderSaveTest {
    @Test
    public void aPopUpMadeFromAnAppsSheetIsSavedAndOpensOnHomeWithItsAppAfterARestart() throws Exception {
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.start();
        HomeOptionsTest.row(sheet.longPressMaps(), "Edit pop-up").performClick();
        // Again on the same app, its pop-up is saved in place.
        HomeOptionsTest.row(sheet.longPressMaps(), "Edit pop-up").performClick();
        assertEquals(Arrays.asList("com.example.maps/.Main"), PinRequestTest.koin(ManualFolderService.class).getFolders().get(0).apps);

        HomeActivity home = HomeStarter.restart();
        assertEquals(1, home.workspace.items.size());
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        ((TextView) home.workspace.getChildAt(0)).performClick();

        assertEquals(FolderItem.class, home.workspace.items.get(0).getClass());
        assertEquals("com.example.maps.Main", ((StoredItem) home.workspace.items.get(1)).className);
    }
}
