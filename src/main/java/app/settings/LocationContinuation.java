/*
 * Resume point for WeatherUpdater.updateNow: it records the delivered result and calls updateNow
 * again with itself.
 */
package app.settings;

import dralalio.launcher.weather.location.NoLocationException;

public final class LocationContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final WeatherUpdater receiver;

    public LocationContinuation(WeatherUpdater weather, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.receiver = weather;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NoLocationException {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so updateNow can tell it
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.updateNow(this);
    }
}
