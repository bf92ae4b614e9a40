package app.settings;

/**
 * Names the categories of an app, each given as one bit of the app's category flags.
 */
public final class AppCategories {
}
