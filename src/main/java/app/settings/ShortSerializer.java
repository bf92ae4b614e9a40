/*
 * kotlinx.serialization serializer for Short values, shared through INSTANCE, that describes
 * itself as the primitive "kotlin.Short" kind.
 */
package app.settings;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ShortSerializer implements KSerializer {

    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // decodeShort returns a primitive short that Java boxes into a Short.
        return decoder.decodeShort();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Accepts any Number and narrows it with shortValue, so an Integer 70000 is written as
        // 4464.
        encoder.encodeShort(((Number) value).shortValue());
    }
}
