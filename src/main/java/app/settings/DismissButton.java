package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * A prompt's dismiss control, living in its prompt's coroutine scope. ExceptionUtils.postTask runs
 * its task there and ExceptionUtils.notifyFailure hands it message 1; each kind of button gives
 * both.
 */
public abstract class DismissButton implements Marker {
    /**
     * Public and set by subclasses; InScope sets it in its constructor.
     */
    public CoroutineScope scope;
    // For collectWithForwarding: the billing client (Launcher) it collects through, and the state
    // that may recover from a billing failure.
    public Object launcher;
    public Object state;

    /**
     * The button's task, run in its scope; returns COROUTINE_SUSPENDED while it waits.
     */
    public abstract Object runTask(Object value, Continuation<? super Unit> continuation);

    public abstract void handleMessage(Object message, int what);

    /** The DI graph's dismiss control (ViewSpec kind 13): it lives in the app's scope and has no task or message of its own. */
    public static final class InScope extends DismissButton {
        /**
         * launcher and state stay null for this kind.
         */
        public InScope(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public Object runTask(Object value, Continuation<? super Unit> continuation) {
            // Finishes at once with Unit, never COROUTINE_SUSPENDED, so the caller goes on without
            // waiting.
            return Unit.INSTANCE;
        }

        /**
         * Ignores every message, message 1 included.
         */
        @Override
        public void handleMessage(Object message, int what) {
        }
    }
}
