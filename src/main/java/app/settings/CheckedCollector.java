package app.settings;

import java.util.HashMap;
import java.util.Map;

/** A flow collector that checks emissions come from its own coroutine (kotlinx's SafeCollector): the context it collects in, by key. */
public final class CheckedCollector {
    /**
     * A HashMap, so context elements are found by key equality.
     */
    public final Map<ContextKey, ContextElement> collectContext = new HashMap<>();
}
