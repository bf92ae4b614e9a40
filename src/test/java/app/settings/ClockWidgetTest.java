package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Calendar;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout widget = new LinearLayout(activity);

    private <T extends View> T add(T view, int id) {
        view.setId(id);
        widget.addView(view);
        return view;
    }

    @Test
    public void thePreviewShowsTheClockTheDateAndTheBatteryButNoWeather() {
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        TextView clock = add(new TextView(activity), R.id.clock);
        TextView date = add(new TextView(activity), R.id.date);
        TextView battery = add(new TextView(activity), R.id.battery_text);
        ImageView batteryIcon = add(new ImageView(activity), R.id.battery_icon);
        batteryIcon.setImageDrawable(new ColorDrawable());
        View weather = add(new ImageView(activity), R.id.weather_icon);
        add(new TextView(activity), R.id.weather_temperature);

        MigrationNotice notice = new MigrationNotice();
        notice.clockState = new ClockState();
        notice.clockState.timeFormat = "HH:mm";
        notice.clockState.dateFormat = "yyyy-MM-dd";
        notice.clockState.calendar = Calendar.getInstance();
        notice.clockState.calendar.set(2024, Calendar.MARCH, 5);
        notice.index = new SearchIndex();
        notice.index.format = new TypefaceHolder();
        notice.index.format.font = new TypefaceHolder.Font();
        notice.index.format.font.typeface = Typeface.MONOSPACE;
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

        new ClockWidgetCallback(7, notice).invoke(new ContainerRef(scope), widget);
        assertEquals("100%", battery.getText().toString());
        ShadowLooper.idleMainLooper();
        CoroutineScopeKt.cancel(scope, null);

        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(Typeface.MONOSPACE, clock.getTypeface());
        assertEquals("2024-03-05", date.getText().toString());
        assertEquals("42%", battery.getText().toString());
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals(42, batteryIcon.getDrawable().getLevel());
        assertEquals(View.GONE, weather.getVisibility());
    }
}
