/*
 * Zero-argument supplier that formats a label from one text field of a current-weather data point,
 * with the variant choosing which field.
 */
package app.settings;

import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;

public final class WeatherLabelSupplier extends LambdaBase implements IterableSource {
    // selects which field of the data point gets formatted
    public final int variant;
    public final CurrentWeatherDataPoint point;

    public WeatherLabelSupplier(CurrentWeatherDataPoint point, int variant) {
        super(0);
        this.variant = variant;
        this.point = point;
    }

    @Override
    public final Object invoke() {
        // Variant 0 formats the description; any other value formats the summary.
        switch (this.variant) {
            case 0:
                return DialogHelper.formatLabel(this.point.description);
            default:
                return DialogHelper.formatLabel(this.point.summary);
        }
    }
}
