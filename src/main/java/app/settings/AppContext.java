package app.settings;

/**
 * The app's own state the controllers are handed.
 */
public class AppContext {
}
