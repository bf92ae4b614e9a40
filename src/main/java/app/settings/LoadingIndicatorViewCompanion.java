package app.settings;

/** LoadingIndicatorView's companion; it has no members the code uses. */
public final class LoadingIndicatorViewCompanion {
}
