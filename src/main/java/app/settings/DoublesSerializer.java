/*
 * Serializes double arrays through kotlinx.serialization by supplying the array-specific steps
 * that SerializerBase calls. For decoding, an existing array is wrapped in a DoublesBuilder, and
 * each decoded double is appended to that builder. For encoding, the elements are written one at a
 * time against the inherited descriptor. The shared INSTANCE wraps DoubleSerializer as the element
 * serializer.
 */
package app.settings;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.KSerializer;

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
    public final int collectionSize(Object content) {
        double[] array = (double[]) content;
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        DoublesBuilder buffer = (DoublesBuilder) builder;
        double value = decoder.decodeDoubleElement(this.descriptor, index);
        // Grows the buffer before the write so that index count is in bounds. The element is
        // appended at count whatever index was decoded, and checkIndex is not consulted.
        buffer.ensureCapacity(buffer.count + 1);
        buffer.values[buffer.count++] = value;
    }

    @Override
    public final Object toBuilder(Object content) {
        double[] array = (double[]) content;
        DoublesBuilder buffer = new DoublesBuilder();
        // The builder takes the given array itself as its backing store instead of a copy, so
        // count starts at its length. For example, a 3-element array gives count 3, and
        // ensureCapacity(10) then asks for room for at least ten.
        buffer.values = array;
        buffer.count = array.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object content, int size) {
        double[] array = (double[]) content;
        // Writes only the first size values, so size must not exceed array.length.
        for (int i = 0; i < size; i++) {
            encoder.encodeDoubleElement(this.descriptor, i, array[i]);
        }
    }
}
