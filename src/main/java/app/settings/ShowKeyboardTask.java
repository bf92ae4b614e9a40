/*
 * Runnable whose constructor picks one of two jobs and stores its target as an Object, which run
 * casts back according to kind. The player job compares the requested skip-silence value with the
 * player state and notifies listeners through a SkipSilenceChange event. The view job asks for the
 * soft keyboard, first through a window insets controller when enabled is true and otherwise
 * through InputMethodManager.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import java.util.WeakHashMap;

/**
 * Kind 0 sets the player's skip-silence flag and tells its listeners. Kind 1 shows the soft keyboard for a view.
 */
public final class ShowKeyboardTask implements Runnable {
    public final Object target;
    /**
     * Only the player constructor sets this from its argument; the view constructor always stores
     * false.
     */
    public final boolean enabled;
    public final int kind;

    public ShowKeyboardTask(PlayerCallbacks target, boolean enabled) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
    }

    public ShowKeyboardTask(View target) {
        this.kind = 1;
        this.target = target;
        this.enabled = false;
    }

    @Override
    public final void run() {
        Object target = this.target;
        boolean enabled = this.enabled;
        int kind = this.kind;
        switch (kind) {
            case 0:
                PlayerCallbacks host = (PlayerCallbacks) target;
                host.getClass();
                int key = Util.SDK_INT;
                PlayerCore state = host.player;
                // A post only happens when skip-silence actually changes, so repeated calls with
                // the same value are no-ops.
                if (state.skipSilenceEnabled != enabled) {
                    state.skipSilenceEnabled = enabled;
                    SkipSilenceChange change = new SkipSilenceChange(enabled);
                    // The event object carries the new value, so every registered listener
                    // receives the same flag.
                    state.listeners.sendEvent(Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED, change);
                }
                return;
            default:
                View overlayRoot = (View) target;
                if (enabled) {
                    WindowInsetsControllerCompat insetsCompat = null;
                    WeakHashMap tags = null; // ViewCompat's own map is private
                    // From Android R the controller comes straight from the view; older versions
                    // need the hosting activity's window to build one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        insetsCompat = ViewCompat.getWindowInsetsController(overlayRoot);
                    } else {
                        // Walk up the context wrappers to the hosting activity.
                        Context context = overlayRoot.getContext();
                        while (true) {
                            // The walk ends with no controller when it reaches a context that is
                            // not a wrapper, or an activity that has no window.
                            if (!(context instanceof ContextWrapper)) {
                                break;
                            }
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    insetsCompat = new WindowInsetsControllerCompat(window, overlayRoot);
                                }
                                break;
                            } else {
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                        }
                    }
                    // When a controller exists, the keyboard is shown through it and the
                    // InputMethodManager request below is skipped.
                    if (insetsCompat != null) {
                        insetsCompat.show(8);
                        return;
                    }
                }
                // This line is reached when enabled is false, as with every view-kind task, or
                // when no controller could be found; it makes an implicit request.
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(overlayRoot.getContext(), InputMethodManager.class);
                inputMethodManager.showSoftInput(overlayRoot, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }

    /** Tells a player listener that skip-silence changed (the player's event 23). */
    static final class SkipSilenceChange implements ListenerSet.Event<Player.Listener> {
        final boolean enabled;

        SkipSilenceChange(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void invoke(Player.Listener listener) {
            // Delivers the stored value to each listener the set passes in.
            listener.onSkipSilenceEnabledChanged(enabled);
        }
    }
}
