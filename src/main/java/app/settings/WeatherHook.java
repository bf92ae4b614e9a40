package app.settings;

import android.content.Context;

/**
 * The weather hook home keeps: its update (updateNow) fetches the hourly weather for the last
 * known location.
 */
public class WeatherHook extends WeatherUpdater {
    /**
     * Adds nothing to WeatherUpdater; updateNow and hourly come from it unchanged.
     */
    public WeatherHook(Context context) {
        super(context);
    }
}
