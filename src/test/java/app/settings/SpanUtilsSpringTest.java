package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.dynamicanimation.animation.SpringAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpanUtilsSpringTest {
    @Test
    public void oneSpringPerViewAndProperty() {
        View view = new View(RuntimeEnvironment.getApplication());
        SpringAnimation x = SpanUtils.getOrCreateAnimation(view, SpringAnimation.TRANSLATION_X);
        assertSame(x, SpanUtils.getOrCreateAnimation(view, SpringAnimation.TRANSLATION_X));
        assertNotSame(x, SpanUtils.getOrCreateAnimation(view, SpringAnimation.ALPHA));
        assertEquals(0.75f, x.getSpring().getDampingRatio(), 0f);
        assertEquals(200f, x.getSpring().getStiffness(), 0f);
    }
}
