package app.settings;

/**
 * The launcher's appearance, as registered with the app's components; AppearanceImpl is the one in
 * use.
 */
public interface Appearance {
}
