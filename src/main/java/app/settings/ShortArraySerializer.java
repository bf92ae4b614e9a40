/*
 * Encodes short arrays as a collection of short elements through kotlinx.serialization. Writing
 * emits each element under its own index. Reading fills a ShortArrayBuilder that starts from an
 * existing array, and an empty array is the starting value.
 */
package app.settings;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;

/**
 * Serializer for short arrays.
 */
public final class ShortArraySerializer extends SerializerBase {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortSerializer.INSTANCE);

    @Override
    public final Object toBuilder(Object array) {
        short[] shorts = (short[]) array;
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.buffer = shorts;
        // Position starts at the array length, so decoded elements go after the existing ones:
        // with a 3-element array, the first new element lands at index 3.
        builder.position = shorts.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final int collectionSize(Object array) {
        return ((short[]) array).length;
    }

    @Override
    public final void readElement(CompositeDecoder reader, int index, Object builder, boolean checkIndex) {
        ShortArrayBuilder shortBuilder = (ShortArrayBuilder) builder;
        short value = reader.decodeShortElement(descriptor, index);
        // Asks for room for one more element before writing at position, then advances position by
        // one.
        shortBuilder.ensureCapacity(shortBuilder.position + 1);
        shortBuilder.buffer[shortBuilder.position++] = value;
    }

    @Override
    public final void writeContent(CompositeEncoder writer, Object array, int size) {
        short[] shorts = (short[]) array;
        // Only the first size elements are written, each under its own element index.
        for (int i = 0; i < size; i++) {
            short value = shorts[i];
            writer.encodeShortElement(descriptor, i, value);
        }
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    public ShortArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
