package app.settings;

/** State a suspend frame (ExecuteContinuation) keeps across a suspension; nothing of it is called. */
public interface CoroutineState {
}
