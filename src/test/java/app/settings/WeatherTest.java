package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.backend.WeatherServer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Weather on home's clock widget: the last known place or the one typed in settings, the hour's temperature from the weather host. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Test
    public void homeShowsTheTemperatureAtTheLastKnownPlace() throws Exception {
        WeatherServer server = new WeatherServer();
        // The weather host is the local server. The property is cleared in finally so later tests
        // don't inherit it.
        System.setProperty("weather.base.url", server.url());
        try {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(-40.0);
            location.setLongitude(3.1);
            // This becomes the last known place that home reads.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
            Activity home = HomeStarter.home();
            TextView temperature = home.findViewById(R.id.weather_temperature);
            HomeStarter.await(() -> temperature.getVisibility() == View.VISIBLE);

            assertEquals("10°", temperature.getText().toString());
            assertEquals(View.VISIBLE, home.findViewById(R.id.weather_icon).getVisibility());
            // At the next hour, the weather where the phone is then.
            location.setLatitude(0);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
            // One hour of looper time triggers the hourly refresh.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(1));
            // The refresh runs off the main thread, so the text is polled until it changes.
            HomeStarter.await(() -> "30°".equals(temperature.getText().toString()));
        } finally {
            System.clearProperty("weather.base.url");
            server.stop();
        }
    }

    /** The system's geocoder: the one place it knows. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Only the coordinates of this address are set.
            Address oslo = new Address(Locale.ROOT);
            oslo.setLatitude(60);
            oslo.setLongitude(10.7);
            // Any other name finds no place: the list is empty, not null.
            return "Oslo".equals(name) ? Collections.singletonList(oslo) : Collections.emptyList();
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void aPlaceTypedInSettingsGivesItsTemperature() throws Exception {
        WeatherServer server = new WeatherServer();
        System.setProperty("weather.base.url", server.url());
        try {
            Activity home = HomeStarter.home();
            Activity settings = PromptsTest.settings(home);
            PromptsTest.tap(settings.getWindow().getDecorView(), settings.getString(R.string.weather_location));
            EditText place = PromptsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            place.setText("Oslo");
            // Done on the keyboard submits the typed place; no dialog button is pressed.
            place.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TextView temperature = home.findViewById(R.id.weather_temperature);
            HomeStarter.await(() -> temperature.getVisibility() == View.VISIBLE);

            assertEquals("0°", temperature.getText().toString());
        } finally {
            System.clearProperty("weather.base.url");
            server.stop();
        }
    }
}
