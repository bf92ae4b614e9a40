package app.settings;

/**
 * A service the home screen's gestures report to; TouchDelegateHolder is the one in use.
 */
public interface Analytics2 {
}
