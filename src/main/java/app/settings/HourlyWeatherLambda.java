/*
 * Wraps an hourly weather data point as a no-argument function. Its result is the formatted
 * primary value when kind is 0, and the formatted secondary value for any other kind.
 */
package app.settings;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

public final class HourlyWeatherLambda extends LambdaBase implements IterableSource {
    public final HourlyWeatherDataPoint dataPoint;
    public final int kind;

    public HourlyWeatherLambda(HourlyWeatherDataPoint dataPoint, int kind) {
        // Arity 0; invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.dataPoint = dataPoint;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DialogHelper.format(this.dataPoint.primaryValue);
            default:
                return DialogHelper.format(this.dataPoint.secondaryValue);
        }
    }
}
