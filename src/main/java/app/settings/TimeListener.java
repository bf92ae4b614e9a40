package app.settings;

/**
 * A callback that receives a long time value with each tick.
 */
public interface TimeListener {
    void onTick(long time);
}
