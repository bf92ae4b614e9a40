package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import dralalio.launcher.backend.WeatherServer;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weather: location from the location service, hourly weather from the weather host stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Test
    public void updateNowAsksTheHostForTheLastKnownPlace() throws Exception {
        WeatherServer server = new WeatherServer();
        System.setProperty("weather.base.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(-40.0);
            location.setLongitude(3.1);
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
            WeatherUpdater updater = new WeatherUpdater(app);
            Function2<Object, Object, Object> block = (scope, cont) -> new LocationContinuation(updater, (kotlin.coroutines.Continuation) cont).invokeSuspend(kotlin.Unit.INSTANCE);
            List<HourlyWeatherDataPoint> hourly = (List<HourlyWeatherDataPoint>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);

            assertEquals(24, hourly.size());
            assertEquals("10°", new HourlyWeatherLambda(hourly.get(0), 0).invoke());
            assertEquals("9°", new HourlyWeatherLambda(hourly.get(1), 1).invoke());
            assertEquals("Light rain", new ChannelNameSupplier(new CurrentWeatherDataPoint("light rain", ""), 0).invoke());
            assertEquals("40.00°S 3.10°E", new CustomAddress(new Coordinates(-40f, 3.1f), null).formatCoordinates());
        } finally {
            System.clearProperty("weather.base.url");
            server.stop();
        }
    }
}
