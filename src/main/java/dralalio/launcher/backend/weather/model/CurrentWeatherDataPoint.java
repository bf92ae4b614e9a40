package dralalio.launcher.backend.weather.model;

/**
 * The weather now: a short description ("light rain") and a longer summary.
 */
public final class CurrentWeatherDataPoint {
    public final String description;
    /**
     * This class checks neither field for null.
     */
    public final String summary;

    public CurrentWeatherDataPoint(String description, String summary) {
        this.description = description;
        this.summary = summary;
    }
}
