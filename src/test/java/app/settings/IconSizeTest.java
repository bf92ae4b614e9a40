package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Icon sizes: only the given sizes change, the last from px to dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class IconSizeTest {
    @Test
    public void givenSizesAreSetAndPixelsTurnIntoDp() {
        BuilderFactory stored = SizedIconBuilder::new;
        Map<Object, Object> scope = new HashMap<>();
        SizeUpdateLambda update = new SizeUpdateLambda(stored, 3, null, 5, 96, new ContextHolder(RuntimeEnvironment.getApplication()));
        scope.put(stored, stored);

        SizedIconBuilder sizes = (SizedIconBuilder) update.invoke(new Mutation(scope));
        assertEquals(Integer.valueOf(3), sizes.first);
        assertNull(sizes.second);
        assertEquals(Integer.valueOf(5), sizes.third);
        assertEquals(Integer.valueOf(48), sizes.fourth);
    }
}
