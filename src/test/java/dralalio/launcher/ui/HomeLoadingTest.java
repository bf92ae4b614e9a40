package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;

import androidx.room.Room;

import app.settings.ConfigStore;
import app.settings.CoroutineKey;
import app.settings.DatabaseAccess;
import app.settings.DefaultTypes;
import app.settings.IconCache;
import app.settings.ItemRepositoryTest;
import app.settings.LoaderParams;
import app.settings.UserResolver;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class HomeLoadingTest {
    @Test
    public void homeShowsTheAppsOfLauncherAppsOnceItsLoadsEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.packageName = "com.example.clock";
        info.name = "com.example.clock.Main";
        info.nonLocalizedLabel = "Clock";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        LauncherActivityInfo app = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), app);

        HomeActivity home = (HomeActivity) HomeStartTest.startFromLauncherIntent();
        awaitLoads(home);

        assertFalse(home.o36esM88p0x6AheX82tMvHo9Zww());
        assertEquals(1, home.appsPanel.apps.size());
        assertEquals("com.example.clock.Main", home.appsPanel.apps.get(0).getComponentName().getClassName());
    }

    @Test
    public void homeShowsTheStoredSlotsAndShortcutsOfTheItemRepository() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Database db = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
        LoaderParams params = new LoaderParams(context, new IconCache(), db, null, null, null, new UserResolver(context));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        controller.get().items = ItemRepositoryTest.repository(context, db, params,
                ItemRepositoryTest.layout(params, 0, "Work", "apps", "Spare", DefaultTypes.id, "Games", "apps"), new ConfigStore(), new DatabaseAccess());
        HomeActivity home = controller.setup().get();
        awaitLoads(home);

        List<String> labels = new ArrayList<>();
        for (CoroutineKey item : home.workspace.items) {
            labels.add(item.label);
        }
        assertEquals(Arrays.asList(".Widget", "Games", "Mail", "Work"), labels);
    }

    @Test
    public void textTypedInTheSearchBarShowsTheMatchingHomeItemsAndClearingItGivesHomeBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Database db = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
        LoaderParams params = new LoaderParams(context, new IconCache(), db, null, null, null, new UserResolver(context));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        controller.get().items = ItemRepositoryTest.repository(context, db, params,
                ItemRepositoryTest.layout(params, 0, "Work", "apps", "Games", "apps"), new ConfigStore(), new DatabaseAccess());
        HomeActivity home = controller.setup().get();
        awaitLoads(home);

        home.searchBar.setText("gam");
        awaitShown(home, 1);
        assertEquals("Games", home.workspace.items.get(0).label);
        home.searchBar.setText("");
        awaitShown(home, 4);
    }

    private static void awaitShown(HomeActivity home, int count) throws InterruptedException {
        for (int i = 0; i < 500 && home.workspace.items.size() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, home.workspace.items.size());
    }

    private static void awaitLoads(HomeActivity home) throws InterruptedException {
        for (Job load : home.lifecycleHelper.pendingLoads) {
            while (!load.isCompleted()) {
                Thread.sleep(10);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
