package app.settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

/**
 * Work tied to a lifecycle owner.
 */
public final class ObserverUtils {

    private ObserverUtils() {
    }

    /**
     * Runs the block once the owner is resumed: at once when it is, else at its next resume; never
     * once the owner is destroyed.
     */
    public static void resolveResult(LifecycleOwner owner, Function0<?> block) {
        Lifecycle lifecycle = owner.getLifecycle();
        Lifecycle.State state = lifecycle.getCurrentState();
        // RESUMED is the highest state, so isAtLeast here means exactly resumed.
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            block.invoke();
            return;
        }
        // A destroyed lifecycle never resumes, so the block is dropped and no observer is added.
        if (state == Lifecycle.State.DESTROYED) {
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The observer is removed before the block runs, so the block runs only once
                    // even if it changes the lifecycle.
                    lifecycle.removeObserver(this);
                    block.invoke();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Dropped on destroy so the observer, and the block it holds, do not outlive
                    // the owner.
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    /**
     * Observes the data for the host's lifetime, which keeps it active while the host is started.
     * onChange, when given, receives each value, the one the data holds already only when replay
     * is set. defaults is the mask of arguments left to their defaults (Kotlin's): with 4 set,
     * replay is true.
     */
    public static <T> void observe(LifecycleOwner host, LiveData<T> data, boolean replay, Observer<? super T> onChange, int defaults) {
        // Bit 4 means replay was left to its default, which is true; it overrides the value passed
        // in.
        if ((defaults & 4) != 0) {
            replay = true;
        }
        // A new observer gets the current value on its first active moment; with replay off, that
        // delivery is swallowed. A null current value is never skipped.
        boolean skipCurrent = !replay && data.getValue() != null;
        data.observe(host, new Observer<T>() {
            private boolean skip = skipCurrent;

            @Override
            public void onChanged(T value) {
                // Only the first delivery can be skipped; the flag is cleared before any later
                // value goes through.
                if (this.skip) {
                    this.skip = false;
                    return;
                }
                // With no onChange the observer still runs, which keeps the data active for the
                // host.
                if (onChange != null) {
                    onChange.onChanged(value);
                }
            }
        });
    }
}
