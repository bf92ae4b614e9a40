package app.settings;

/**
 * The prompt builder the controllers are handed.
 */
public class Theme {
}
