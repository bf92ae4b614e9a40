package app.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class WallpaperPreviewLambdaTest {
    @Test
    public void widthIsClampedToTheLimitThenTurnedIntoDp() {
        ItemKey key = new ItemKey(1, 0);
        LookupLogger sizes = new LookupLogger(Collections.singletonMap(key, new ItemSize(new IntHolder(500))));
        UsageAdapter adapter = new UsageAdapter(sizes, new View(RuntimeEnvironment.getApplication()));
        ViewMeasure measure = new ViewMeasure();

        new WallpaperPreviewLambda(adapter, 17, new ItemSize(new IntHolder(300))).invoke(key, measure);
        assertEquals(150, measure.widthDp);

        new WallpaperPreviewLambda(adapter, 17, new ItemSize(new IntHolder(800))).invoke(key, measure);
        assertEquals(250, measure.widthDp);
    }
}
