package app.settings;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Adds an element to a serial descriptor being built. */
public final class Registry {
    private Registry() {
    }

    public static void registerEntry(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        // No annotations, and false makes the element required; a name already added to the
        // builder throws IllegalArgumentException.
        builder.element(name, descriptor, CollectionsKt.emptyList(), false);
    }
}
