package app.settings;

public class WeatherHook {
}
