package app.settings;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers the code runs its work on: zLRbb1kNEoSKO3f is the IO one.
 */
public final class cGWdphHz9jXZpZiJ {
    /**
     * Set once when the class loads; always the same IO dispatcher.
     */
    public static final CoroutineDispatcher zLRbb1kNEoSKO3f = Dispatchers.getIO();
}
