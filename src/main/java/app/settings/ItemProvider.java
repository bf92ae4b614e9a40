package app.settings;

/** An item source as LauncherTaskContinuation kind 17 names it. */
public interface ItemProvider {
}
