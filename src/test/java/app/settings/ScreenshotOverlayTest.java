package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Native graphics mode draws real pixels, so the saved PNG decodes with true sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotOverlayTest {
    @Test
    public void aTapOnTheOverlaySavesThePictureOfTheHomeScreen() throws Exception {
        HomeActivity home = HomeStarter.home();
        ShadowContentResolver resolver = shadowOf(home.getContentResolver());
        // Starting ids at 0 makes the first insert's row URI end in /1, which is the URI whose
        // stream is captured next.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        // A long press on the home screen opens the overlay.
        home.rootView.performLongClick();
        View overlay = home.container.findViewById(R.id.screenshot_listener);
        assertNotNull(overlay);
        overlay.performClick();
        // Polls for up to 10 s until the overlay is visible again, idling the main looper each
        // time. If time runs out, the checks below fail instead of hanging.
        for (long end = System.currentTimeMillis() + 10_000; overlay.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The name is six digits, a dash and six more digits, for example
        // Screenshot_123456-654321.png.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Screenshot_\\d{6}-\\d{6}\\.png"));
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Bitmap picture = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // The picture must match the container's pixel size, so the whole home container is
        // captured.
        assertEquals(home.container.getWidth(), picture.getWidth());
        assertEquals(home.container.getHeight(), picture.getHeight());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // A long press closes the overlay.
        overlay.performLongClick();
        // The overlay is removed from the container, not just hidden.
        assertNull(home.container.findViewById(R.id.screenshot_listener));
    }
}
