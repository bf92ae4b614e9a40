package app.settings;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed(Throwable) looked up by reflection; null where the runtime lacks it.
 */
public final class ThrowableMethods {
    /**
     * Looked up once, when the class is loaded. Callers must check for null before invoking it.
     */
    public static final Method addSuppressed = find();

    private static Method find() {
        for (Method method : Throwable.class.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            // Both the name and the single Throwable parameter must match; other overloads are
            // skipped.
            if (method.getName().equals("addSuppressed") && parameters.length == 1 && parameters[0] == Throwable.class) {
                return method;
            }
        }
        return null;
    }
}
