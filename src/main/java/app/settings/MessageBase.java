package app.settings;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's GeneratedMessageLite under the code's own name: its messages answer
 * dynamicMethod by the method's number, the MethodToInvoke ordinal plus one.
 */
public abstract class MessageBase extends GeneratedMessageLite {
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Shifted by one so the first MethodToInvoke constant arrives as 1: ordinal 0 gives 1,
        // ordinal 6 gives 7. The two extra arguments are dropped.
        return dynamicMethod(method.ordinal() + 1);
    }

    public abstract Object dynamicMethod(int method);

    // The generated switch map: MethodToInvoke ordinal to the case numbers the messages use.
    static final class MethodIndex {
        /**
         * dynamicMethod above adds one to the ordinal and does not read this table.
         */
        static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};
    }
}
