package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.backend.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weather on home's clock widget: the last known place, the hour's temperature from the weather host. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Test
    public void homeShowsTheTemperatureAtTheLastKnownPlace() throws Exception {
        WeatherServer server = new WeatherServer();
        System.setProperty("weather.base.url", server.url());
        try {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(-40.0);
            location.setLongitude(3.1);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
            Activity home = HomeStarter.home();
            TextView temperature = home.findViewById(R.id.weather_temperature);
            HomeStarter.await(() -> temperature.getVisibility() == View.VISIBLE);

            assertEquals("10°", temperature.getText().toString());
            assertEquals(View.VISIBLE, home.findViewById(R.id.weather_icon).getVisibility());
        } finally {
            System.clearProperty("weather.base.url");
            server.stop();
        }
    }
}
