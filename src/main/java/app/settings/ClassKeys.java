package app.settings;

import kotlin.reflect.KClass;

/** The key a definition is registered under: the Kotlin class of a Java class. */
public final class ClassKeys {
    private ClassKeys() {
    }

    /**
     * Definitions looked up by this key must come from the same Java class.
     */
    public static KClass keyOf(Class javaClass) {
        return ClassRefs.keyOf(javaClass);
    }
}
