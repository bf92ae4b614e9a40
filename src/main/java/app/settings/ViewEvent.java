package app.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Work a view of a dialog list starts, in its owner's scope. */
public interface ViewEvent {
    /**
     * May suspend: when it does, the result reaches completion later.
     */
    Object run(View view, OwnerScope owner, Continuation<? super Unit> completion);
}
