package app.settings;

/** State a suspend frame (SuspendContinuation2) keeps across a suspension; nothing of it is called. */
public interface CoroutineState {
}
