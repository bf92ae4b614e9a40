package app.settings;

import kotlin.coroutines.CoroutineContext;

/** The key of a coroutine context element (Kotlin's CoroutineContext.Key). */
public interface ContextKey extends CoroutineContext.Key {
}
