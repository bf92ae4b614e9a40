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
        app.settings.HomeStarter.install("com.example.clock", "Clock");

        HomeActivity home = (HomeActivity) HomeStartTest.startFromLauncherIntent();
        awaitLoads(home);

        assertFalse(home.o36esM88p0x6AheX82tMvHo9Zww());
        assertEquals(1, home.appsPanel.apps.size());
        assertEquals("com.example.clock.Main", home.appsPanel.apps.get(0).getComponentName().getClassName());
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
