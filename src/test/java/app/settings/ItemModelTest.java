package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LoaderParams params = PinRequestTest.koin(LoaderParams.class);

    /**
     * Builds a folder holding no apps. Only the id and label vary, so tests can show that equality
     * follows the id and ignores the label.
     */
    private FolderItem folder(long id, String label) {
        return new FolderItem(new BoostFolder(id, label, Collections.emptyList()), params);
    }

    @Test
    public void itemsAreEqualByKeyAndKeepTheIconTheyLoaded() throws Exception {
        FolderItem games = folder(7, "Games");
        // The same id with a different label still counts as equal. The hash codes must match too,
        // or hashed collections would keep both as separate items.
        assertEquals(games, folder(7, "Play"));
        assertEquals(games.hashCode(), folder(7, "Play").hashCode());
        assertNotEquals(games, folder(8, "Games"));
        assertTrue(games.isPrimaryUser());

        // loadIcon is a suspend function. From Java it is called through runBlocking with a
        // (scope, continuation) lambda, which blocks until the icon is ready.
        Drawable icon = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> games.loadIcon(context, continuation));
        // A folder with no apps gets a ColorDrawable of color 0 as its icon.
        assertEquals(0, ((ColorDrawable) icon).getColor());
        // load must hand back the very drawable loadIcon produced, not a second copy.
        assertSame(icon, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> games.load(context, continuation)));
    }

    @Test
    public void anAppIconIsShapedOnceAndBadgedForItsUser() throws Exception {
        ColorDrawable own = new ColorDrawable(Color.RED);
        shadowOf(context.getPackageManager()).setApplicationIcon(context.getPackageName(), own);
        StoredItem app = new StoredItem(context.getPackageName(), null, new ItemKey(5, 6), "App", params);

        Drawable icon = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.loadIcon(context, continuation));
        // The app's own drawable ends up unchanged inside an InsetDrawable, which is the
        // foreground of an AdaptiveIconDrawable.
        assertSame(own, ((android.graphics.drawable.InsetDrawable) ((AdaptiveIconDrawable) icon).getForeground()).getDrawable());
        StoredItem again = new StoredItem(context.getPackageName(), null, new ItemKey(5, 6), "App", params);
        // A new StoredItem with the same package and key gets the identical drawable. The shaped
        // icon is therefore shared across item objects, not built again per object.
        assertSame(icon, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> again.loadIcon(context, continuation)));
    }
}
