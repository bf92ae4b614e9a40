package app.settings;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base under the code's own name.
 */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }

    /** The body of a one-argument lambda that names it dispatch (FlowStep, SetupTask); their invoke runs it. */
    public Object dispatch(Object arg) {
        // A lambda that does not override this throws when dispatch is called.
        throw new UnsupportedOperationException();
    }
}
