package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class MaxLinearLayoutTest {
    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void capsSpecsAboveTheLimitsAndKeepsTheOthers() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxWidth, "100px")
                .addAttribute(R.attr.maxHeight, "80px")
                .build();
        MaxLinearLayout layout = new MaxLinearLayout(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(100, layout.getMaxWidth());
        assertEquals(80, layout.getMaxHeight());

        layout.measure(exactly(1200), exactly(900));
        assertEquals(100, layout.getMeasuredWidth());
        assertEquals(80, layout.getMeasuredHeight());

        layout.measure(exactly(60), exactly(50));
        assertEquals(60, layout.getMeasuredWidth());
        assertEquals(50, layout.getMeasuredHeight());
    }
}
