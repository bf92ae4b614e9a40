package app.settings

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint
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
    List(hours.length()) {
        val hour = hours.getJSONObject(it)
        HourlyWeatherDataPoint(hour.getLong("time"), hour.getDouble("temperature").toFloat(), hour.getDouble("apparentTemperature").toFloat())
    }
}
