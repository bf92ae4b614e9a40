package app.settings;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** Coroutine scopes on the main thread (Kotlin's MainScope): the app's (SetupTask registers it as AppSettings) and a list row's. */
public final class MainScopes {
    private MainScopes() {
    }

    public static Scope2 create() {
        // Each call makes a new MainScope, so cancelling one scope leaves the others running.
        return new Scope2(CoroutineScopeKt.MainScope().getCoroutineContext());
    }

    /** A main-thread scope for a row's icon loads. */
    public static UiScope getScope() {
        CoroutineContext context = CoroutineScopeKt.MainScope().getCoroutineContext();
        // Only the context is kept; the scope object made here is dropped.
        return () -> context;
    }
}
