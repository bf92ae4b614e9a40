package app.settings;

/** State that TaskRunner.runTask's frame (HelpDialogContinuation) keeps across a suspension. */
public interface SharedState {
}
