package app.settings

import android.content.Context
import android.location.Geocoder
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint
import dralalio.launcher.weather.location.NoLocationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/** The weather host; the system property weather.base.url points the app at another one. */
const val WEATHER_BASE_URL = "https://weather.example/"

/**
 * The hourly forecast for a place, read on IO from the weather host's
 * `hourly?lat=&lon=` answer: {"hourly": [{"time", "temperature", "apparentTemperature"}, ...]}.
 */
suspend fun fetchHourly(latitude: Double, longitude: Double): List<HourlyWeatherDataPoint> = withContext(Dispatchers.IO) {
    val base = System.getProperty("weather.base.url", WEATHER_BASE_URL)
    val hours = JSONObject(URL("${base}hourly?lat=$latitude&lon=$longitude").readText()).getJSONArray("hourly")
    // One point per array entry, so an empty "hourly" array gives an empty list. A missing key
    // throws JSONException.
    List(hours.length()) {
        val hour = hours.getJSONObject(it)
        // The JSON doubles are narrowed to float here.
        HourlyWeatherDataPoint(hour.getLong("time"), hour.getDouble("temperature").toFloat(), hour.getDouble("apparentTemperature").toFloat())
    }
}


/**
 * The hourly forecast at the place fixed in the weather location prompt, found by the geocoder on
 * IO (CustomAddress); a place it does not find gives no location.
 */
suspend fun fetchHourly(context: Context, place: String): List<HourlyWeatherDataPoint> = withContext(Dispatchers.IO) {
    // A null or empty geocoder result both end in NoLocationException.
    val address = Geocoder(context).getFromLocationName(place, 1)?.firstOrNull() ?: throw NoLocationException()
    // The coordinates are narrowed to float, so the forecast is asked for the rounded place.
    val fixed = CustomAddress(Coordinates(address.latitude.toFloat(), address.longitude.toFloat()), address)
    fetchHourly(fixed.coordinates.latitude.toDouble(), fixed.coordinates.longitude.toDouble())
}
