package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import coil.request.SuccessResult;
import coil.util.CoilUtils;
import dralalio.launcher.backend.WallpaperServer;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallpaper collection against the wallpaper host stand-in: a thumbnail, then a tap on it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aTappedThumbnailOpensTheFullImage() throws Exception {
        WallpaperServer server = new WallpaperServer();
        System.setProperty("wallpaper.base.url", server.url());
        try {
            WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
            WallpaperInfo info = new WallpaperInfo("dunes/sand.png", "dunes", "Dunes");
            WallpaperAdapter adapter = new WallpaperAdapter(context -> Collections.singletonList(info));
            activity.recyclerView.setAdapter(adapter);
            adapter.submit(Collections.singletonList(info));
            await(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
            ItemViewHolder tile = (ItemViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
            await(() -> CoilUtils.result(tile.expandIndicator) instanceof SuccessResult);
            // The tile shows the wallpaper's name after its folder icon; loaded, no no-connection icon.
            assertTrue(tile.titleText.getText().toString().endsWith("Dunes"));
            assertEquals(View.GONE, tile.bodyView.getVisibility());

            new WallpaperPreviewLambda(new CollectionHolder(activity), 16, tile).invoke(activity.recyclerView, new WallpaperSelection(info, 0));
            await(() -> CoilUtils.result(activity.previewImageView) instanceof SuccessResult && activity.interactionEnabled == false && !activity.selectionController.busy);

            assertEquals(View.VISIBLE, activity.previewImageView.getVisibility());
            assertEquals(2, server.requested().size());
            assertEquals("/dunes/sand.png", server.requested().get(1));
        } finally {
            System.clearProperty("wallpaper.base.url");
            server.stop();
        }
    }

    @Test
    public void aRequestedWallpaperIsScrolledTo() {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        ArrayList<WallpaperInfo> infos = new ArrayList<>();
        ItemList shown = new ItemList();
        for (int i = 0; i < 40; i++) {
            infos.add(new WallpaperInfo("w" + i + ".png", null, "W" + i));
            shown.add(infos.get(i));
        }
        WallpaperAdapter adapter = new WallpaperAdapter(context -> infos);
        activity.recyclerView.setAdapter(adapter);
        adapter.submit(infos);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.recyclerView.findViewHolderForAdapterPosition(33));

        // The grid has 2 columns: a wallpaper past the first row is 3 places further on.
        new TaskRunnable(4, new WallpaperScrollRequest(new ArrayList<>(Arrays.asList("dunes")), Arrays.asList(
                new WallpaperScrollRequest.WallpaperEntry("sea", infos.get(3)),
                new WallpaperScrollRequest.WallpaperEntry("dunes", infos.get(30))), shown, activity)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.recyclerView.findViewHolderForAdapterPosition(33));
    }
}
