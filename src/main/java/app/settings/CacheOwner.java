package app.settings;

import android.content.SharedPreferences;

/**
 * The weather's settings: the location the user fixed for the forecast.
 */
public final class CacheOwner {
    /**
     * The stored key. Renaming it loses the locations already saved.
     */
    public static final String KEY_WEATHER_LOCATION = "dralalio.launcher.key.WEATHER_LOCATION";

    public final SharedPreferences preferences;
    /** The Pro state and the onboarding controller, for TrimCacheCoroutine. */
    public SettingsHolder settingsHolder;
    public OnboardingController onboardingController;

    public CacheOwner(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Fixes the forecast to the place the user typed (a city or an address).
     */
    public void setWeatherLocation(String location) {
        // apply writes in the background while later reads see the value at once. A null location
        // removes the key.
        preferences.edit().putString(KEY_WEATHER_LOCATION, location).apply();
    }
}
