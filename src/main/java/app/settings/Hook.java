package app.settings;

import kotlin.reflect.KClass;

/** The class key a definition is registered under (ClassRefs.keyOf under FlowStep's name). */
public final class Hook {
    /**
     * No instances; of is the only entry.
     */
    private Hook() {
    }

    /**
     * The same key ClassRefs.keyOf gives, so definitions registered through either match.
     */
    public static KClass of(Class javaClass) {
        return ClassRefs.keyOf(javaClass);
    }
}
