package app.settings;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** The kinds of JSON element; each gives its serializer's descriptor (kotlinx's JsonElementSerializer). */
public enum JsonKind implements IterableSource {
    PRIMITIVE, NULL, LITERAL, OBJECT, ARRAY;

    @Override
    public Object invoke() {
        switch (this) {
            case PRIMITIVE: return JsonPrimitive.Companion.serializer().getDescriptor();
            case NULL: return JsonNull.INSTANCE.serializer().getDescriptor();
            // JsonLiteral has no public serializer, so its descriptor is built here; the name must
            // match kotlinx's serial name.
            case LITERAL: return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case OBJECT: return JsonObject.Companion.serializer().getDescriptor();
            // ARRAY is the only case left, so default covers it.
            default: return JsonArray.Companion.serializer().getDescriptor();
        }
    }
}
