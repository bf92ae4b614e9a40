package app.settings;

/**
 * Options handed to an item's launch.
 */
public class LaunchOptions {
}
