package app.settings;

import kotlinx.coroutines.CoroutineScopeKt;

/** Makes the app's coroutine scope (SetupTask's module registers it as AppSettings): Kotlin's MainScope. */
public final class ObjectsCheck {
    private ObjectsCheck() {
    }

    public static Scope2 create() {
        return new Scope2(CoroutineScopeKt.MainScope().getCoroutineContext());
    }
}
