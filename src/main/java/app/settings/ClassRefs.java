package app.settings;

public abstract class ClassRefs {
    public static final ReflectionFactoryBase factory;

    public static KClass classReference(Class javaClass) {
        // Builds a new KClass on every call. Nothing is cached.
        return new KClass(javaClass);
    }

    static {
        // Use the full reflection factory when it is on the classpath, otherwise the basic one
        ReflectionFactoryBase reflectionFactory = null;
        try {
            // The class is looked up by name, so it need not be on the classpath. An exception
            // thrown by its constructor is not caught and fails class initialisation.
            reflectionFactory = (ReflectionFactoryBase) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException ignored) {
        } catch (ClassNotFoundException ignored) {
        } catch (InstantiationException ignored) {
        } catch (IllegalAccessException ignored) {
        }

        factory = reflectionFactory == null ? new ReflectionFactoryBase() : reflectionFactory;
    }
}
