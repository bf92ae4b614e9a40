package app.settings;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.weather.location.NoLocationException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The weather hook's update (LocationContinuation is the frame of updateNow): the place fixed in
 * the weather location prompt, else the last location the host's location service knows, then the
 * hourly weather for it from the weather host.
 */
public class WeatherUpdater {
    public final Context context;
    public List<HourlyWeatherDataPoint> hourly;

    public WeatherUpdater(Context context) {
        this.context = context;
    }

    public Object updateNow(Continuation completion) {
        LocationContinuation frame;
        if (completion instanceof LocationContinuation && (((LocationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (LocationContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LocationContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                LocationManager manager = this.context.getSystemService(LocationManager.class);
                Location location = null;
                for (String provider : manager.getProviders(true)) {
                    if (location == null) {
                        location = manager.getLastKnownLocation(provider);
                    }
                }
                String place = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString(CacheOwner.KEY_WEATHER_LOCATION, null);
                if (location == null && place == null) {
                    throw new NoLocationException();
                }
                frame.label = 1;
                result = place != null ? WeatherHostKt.fetchHourly(context, place, frame)
                        : WeatherHostKt.fetchHourly(location.getLatitude(), location.getLongitude(), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.hourly = (List<HourlyWeatherDataPoint>) result;
        return result;
    }
}
