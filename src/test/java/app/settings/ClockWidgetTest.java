package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's clock widget: clock, date and battery (each shown while its switch is on); no weather without a location; a tap opens settings, one on the battery the battery optimisation list. */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
    @Test
    public void homeShowsTheClockTheDateAndTheBattery() throws Exception {
        // Level 21 of scale 50 is 42%, the figure checked below. The broadcast is sticky, so home
        // can read it when it starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        Activity home = HomeStarter.home();
        TextView battery = home.findViewById(R.id.battery_text);
        // Both start hidden until their switches are turned on.
        assertEquals(View.GONE, battery.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.clock).getVisibility());
        // Both show once their switches are on in the settings a tap on the widget opens.
        View settings = PromptsTest.settings(home).getWindow().getDecorView();
        PromptsTest.tap(settings, home.getString(R.string.pref_show_clock));
        PromptsTest.tap(settings, home.getString(R.string.pref_show_battery));
        assertEquals(View.VISIBLE, home.findViewById(R.id.clock).getVisibility());
        // The battery text updates asynchronously, so the test waits for it.
        HomeStarter.await(() -> "42%".equals(battery.getText().toString()));

        // One or two hour digits, then minutes, for example 9:05 or 21:05.
        assertTrue(((TextView) home.findViewById(R.id.clock)).getText().toString().matches("\\d?\\d:\\d\\d"));
        // The date names today's weekday in the default locale.
        assertTrue(((TextView) home.findViewById(R.id.date)).getText().toString().contains(new SimpleDateFormat("EEEE").format(new Date())));
        assertEquals(View.VISIBLE, battery.getVisibility());
        // The icon's drawable level holds the percentage, 42.
        assertEquals(42, ((ImageView) home.findViewById(R.id.battery_icon)).getDrawable().getLevel());
        // No location is set, so no weather is shown.
        assertEquals(View.GONE, home.findViewById(R.id.weather_temperature).getVisibility());
    }

    @Test
    public void aTapOnTheClockOpensSettingsAndOnTheBatteryItsOptimisationList() throws Exception {
        Activity home = HomeStarter.home();
        home.findViewById(R.id.clock_widget).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The battery switch is turned on in the settings screen the tap started, so the battery
        // text is shown before it is tapped.
        PromptsTest.tap(HomeStarter.start(settings).getWindow().getDecorView(), home.getString(R.string.pref_show_battery));
        home.findViewById(R.id.battery_text).performClick();
        // The tap starts its activity asynchronously. Peeking waits without taking the intent.
        HomeStarter.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }
}
