package app.settings;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

/**
 * kotlinx.serialization's PrimitiveArraySerializer under the code's own name, its descriptor as a
 * field; the array serializers read an element into their builder given as Object.
 */
public abstract class SerializerBase extends PrimitiveArraySerializer {
    /**
     * Set after super() returns, so the superclass's descriptor already exists.
     */
    public final SerialDescriptor descriptor = getDescriptor();

    public SerializerBase(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    protected final void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        // The Object cast selects the abstract overload below. Without it, this call would recurse
        // into itself.
        readElement(decoder, index, (Object) builder, checkIndex);
    }

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex);
}
