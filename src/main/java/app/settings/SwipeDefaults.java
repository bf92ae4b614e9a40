package app.settings;

/**
 * StatusBarSwipeListener's companion object.
 */
public final class SwipeDefaults {
}
