package app.settings;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Serializes double arrays, decoding into a growable DoublesBuilder and encoding straight from the
 * array.
 */
public final class DoublesSerializer extends SerializerBase {
    public static final DoublesSerializer INSTANCE = new DoublesSerializer(DoubleSerializer.INSTANCE);

    public DoublesSerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final int collectionSize(Object obj) {
        double[] array = (double[]) obj;
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object builder, boolean checkIndex) {
        DoublesBuilder buffer = (DoublesBuilder) builder;
        double decodeDoubleElement = decoder.decodeDoubleElement(this.descriptor, i);
        // Grows the buffer before writing so count never runs past values.length.
        buffer.ensureCapacity(buffer.count + 1);
        buffer.values[buffer.count++] = decodeDoubleElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] array = (double[]) obj;
        DoublesBuilder buffer = new DoublesBuilder();
        buffer.values = array;
        buffer.count = array.length;
        // Reserves room for at least ten values before decoding appends more elements.
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        double[] array = (double[]) obj;
        // Writes only the first i values, so i must not exceed array.length.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeDoubleElement(this.descriptor, i2, array[i2]);
        }
    }
}
