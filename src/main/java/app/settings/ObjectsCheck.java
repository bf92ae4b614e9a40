package app.settings;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** Scopes for list rows. */
public final class ObjectsCheck {
    /** A main-thread scope (MainScope) for a row's icon loads. */
    public static UiScope getScope() {
        CoroutineContext context = CoroutineScopeKt.MainScope().getCoroutineContext();
        return () -> context;
    }
}
