package app.settings;

import kotlin.reflect.KClass;

/** ClassRefs under ActionFunction's name. */
public abstract class TypeRefs extends ClassRefs {
    public static KClass classOf(Class javaClass) {
        // Delegates to ClassRefs.keyOf, so both names return the same KClass for a class.
        return keyOf(javaClass);
    }
}
