package app.settings;

import kotlin.coroutines.CoroutineContext;

/** An element of a coroutine context (Kotlin's CoroutineContext.Element) with its key. */
public interface ContextElement extends CoroutineContext.Element {
    /**
     * Narrowed to ContextKey, so lookups use this app's key type.
     */
    @Override
    ContextKey getKey();
}
