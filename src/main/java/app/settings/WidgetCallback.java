package app.settings;

/** Told of a widget's options sheet actions. */
public interface WidgetCallback {
}
