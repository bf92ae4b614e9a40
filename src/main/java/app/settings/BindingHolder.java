package app.settings;

/**
 * The view binding of a settings screen.
 */
public class BindingHolder {
}
