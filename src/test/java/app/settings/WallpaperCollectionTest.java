package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ILauncherApps;
import android.content.pm.LauncherApps;
import android.view.View;

import coil.request.SuccessResult;
import coil.util.CoilUtils;
import dralalio.launcher.R;
import dralalio.launcher.backend.WallpaperServer;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The wallpaper collection from a long press on home's clock widget: the host's list, then a tapped tile. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionTest {
    @Test
    public void aTappedTileOpensTheFullImage() throws Exception {
        WallpaperServer server = new WallpaperServer("dunes/sand.png", "Dunes");
        // This points the app at the local server. The property is cleared in finally so later
        // tests don't inherit it.
        System.setProperty("wallpaper.base.url", server.url());
        try {
            Activity home = HomeStarter.home();
            // The system starts what LauncherApps is asked to start.
            List<ComponentName> started = new ArrayList<>();
            // LauncherApps' service is replaced by a proxy that records every ComponentName
            // argument and returns null. Only calls whose result is void or an object can go
            // through it; a primitive result would fail on unboxing.
            ReflectionHelpers.setField(home.getSystemService(LauncherApps.class), "mService", Proxy.newProxyInstance(
                    ILauncherApps.class.getClassLoader(), new Class<?>[] {ILauncherApps.class}, (proxy, method, args) -> {
                        Arrays.stream(args).filter(ComponentName.class::isInstance).forEach(c -> started.add((ComponentName) c));
                        return null;
                    }));
            home.findViewById(R.id.clock_widget).performLongClick();
            // The long press must start exactly one component, the collection.
            assertEquals(1, started.size());
            WallpaperCollectionActivity activity = (WallpaperCollectionActivity) HomeStarter.start(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(started.get(0)));

            HomeStarter.await(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
            ItemViewHolder tile = (ItemViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
            // The tile's image must finish loading before its title is checked.
            HomeStarter.await(() -> CoilUtils.result(tile.expandIndicator) instanceof SuccessResult);
            assertTrue(tile.titleText.getText().toString().endsWith("Dunes"));
            tile.itemView.performClick();
            HomeStarter.await(() -> CoilUtils.result(activity.previewImageView) instanceof SuccessResult && !activity.selectionController.busy);

            assertEquals(View.VISIBLE, activity.previewImageView.getVisibility());
            // The same file is asked for twice: once for the tile, once for the full preview.
            assertEquals(Arrays.asList("/dunes/sand.png", "/dunes/sand.png"), server.requested());
        } finally {
            System.clearProperty("wallpaper.base.url");
            server.stop();
        }
    }
}
