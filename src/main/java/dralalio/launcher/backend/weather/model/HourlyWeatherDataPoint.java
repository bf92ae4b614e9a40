package dralalio.launcher.backend.weather.model;

/**
 * One hour of the weather host's forecast: its start (epoch seconds), the temperature and the
 * felt temperature.
 */
public final class HourlyWeatherDataPoint {
    /**
     * Epoch seconds, not milliseconds. Multiply by 1000 before passing it to java.util.Date.
     */
    public final long time;
    public final float primaryValue;
    public final float secondaryValue;

    public HourlyWeatherDataPoint(long time, float primaryValue, float secondaryValue) {
        this.time = time;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
