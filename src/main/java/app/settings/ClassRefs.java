package app.settings;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ClassRefs {
    public static final ReflectionFactory factory;

    public static KClass classReference(Class javaClass) {
        // Builds a new KClass on every call. Nothing is cached.
        return new ClassReference(javaClass);
    }

    static {
        // Use the full reflection factory when it is on the classpath, otherwise the basic one
        ReflectionFactory reflectionFactory = null;
        try {
            // The class is looked up by name, so it need not be on the classpath. An exception
            // thrown by its constructor is not caught and fails class initialisation.
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException ignored) {
        } catch (ClassNotFoundException ignored) {
        } catch (InstantiationException ignored) {
        } catch (IllegalAccessException ignored) {
        }

        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    /**
     * The Kotlin class of a Java class, as the dependency container keys its definitions; the
     * factory may hand out a cached one, and equal classes give equal keys.
     */
    public static KClass keyOf(Class javaClass) {
        return factory.getOrCreateKotlinClass(javaClass);
    }

    public static KClass kotlinClass(Class javaClass) {
        return keyOf(javaClass);
    }

    public static KClass resolve(Class javaClass) {
        return keyOf(javaClass);
    }

    /** The Kotlin class a definition is resolved by (ShortcutViewHolder). */
    public static KClass of(Class javaClass) {
        return keyOf(javaClass);
    }

    /** The Kotlin class a rule binding is keyed by (DialogAction.registerRules). */
    public static KClass describe(Class javaClass) {
        return keyOf(javaClass);
    }
}
