/*
 * Two-argument function reference whose behavior depends on kind. Kind 1 computes a flag from a
 * serial descriptor element, and every other kind forwards a Context to a one-argument receiver
 * function.
 */
package app.settings;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import android.content.Context;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ContextOrDescriptorFunction extends FunctionReferenceImpl implements Function2 {

    public final int kind;

    public ContextOrDescriptorFunction(
        int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {

        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
        case 0:
        default:
            Context context = (Context) arg0;
            Continuation continuation = (Continuation) arg1;
            // The continuation is cast but not used.
            return ((Function1) receiver).invoke(context);
        case 1:
            SerialDescriptor descriptor = (SerialDescriptor) arg0;

            int index = ((Number) arg1).intValue();

            MutableFlag flag = (MutableFlag) receiver;

            // Throws NullPointerException when the receiver is null, before the flag is written.
            flag.getClass();

            // True only for a required element whose descriptor is nullable, so an optional
            // element always gives false; the boolean is both stored and returned.
            return flag.value =
                !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
        }
    }

}
