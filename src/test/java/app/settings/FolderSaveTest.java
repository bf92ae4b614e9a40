package app.settings;

import static org.junit.Assert.assertEquals;

import android.os.UserHandle;
import android.widget.TextView;

import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeOptionsTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeItemsTest.RecordingLauncherApps.class)
public class FolderSaveTest {
    @Test
    public void aPopUpMadeFromAnAppsSheetIsSavedAndOpensOnHomeWithItsAppAfterARestart() throws Exception {
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.start();
        // The first edit creates the app's pop-up.
        HomeOptionsTest.row(sheet.longPressMaps(), "Edit pop-up").performClick();
        // Again on the same app, its pop-up is saved in place.
        HomeOptionsTest.row(sheet.longPressMaps(), "Edit pop-up").performClick();
        // The first folder holds the app once, though the pop-up was edited twice.
        assertEquals(Arrays.asList("com.example.maps/.Main"), PinRequestTest.koin(ManualFolderService.class).getFolders().get(0).apps);

        HomeActivity home = HomeStarter.restart();
        assertEquals(1, home.workspace.items.size());
        // Measuring and laying out creates the children, so one can be clicked.
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        ((TextView) home.workspace.getChildAt(0)).performClick();

        // After the click the pop-up stays first, with its app right after it.
        assertEquals(FolderItem.class, home.workspace.items.get(0).getClass());
        assertEquals("com.example.maps.Main", ((StoredItem) home.workspace.items.get(1)).className);
    }

    @Test
    public void aPopUpBeforeItsAppsHomeItemOpensAndClosesWithItsAppFromBothProfiles() throws Exception {
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.start();
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        HomeOptionsTest.row(sheet.longPressMaps(), "Edit pop-up").performClick();
        // Installing the same app in a work profile gives the pop-up a copy from each profile.
        UserHandle work = HomeStarter.workProfile();
        HomeStarter.install("com.example.maps", "Maps", work);

        HomeActivity home = HomeStarter.restart();
        List<LauncherItem> onHome = new ArrayList<>(home.workspace.items);
        assertEquals(FolderItem.class, onHome.get(0).getClass());
        assertEquals(2, onHome.size());
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        home.workspace.getChildAt(0).performClick();
        // Opened, home holds the pop-up, the app from each profile and the app's home item, 4 in
        // all.
        assertEquals(4, home.workspace.items.size());
        // User ids 0 and 10 are the main profile's copy and then the work profile's.
        assertEquals(List.of(0, 10), List.of(home.workspace.items.get(1).appInfo.user.getIdentifier(), home.workspace.items.get(2).appInfo.user.getIdentifier()));
        home.workspace.getChildAt(0).performClick();
        // Closing it gives back exactly the items from before.
        assertEquals(onHome, home.workspace.items);
    }
}
