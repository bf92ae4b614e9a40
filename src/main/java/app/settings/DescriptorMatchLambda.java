/*
 * Packs one of two deferred computations into a zero-argument invoke, chosen by the kind each
 * constructor fixes. The first constructor stores a serial name and a descriptor and, when
 * invoked, yields an array of object descriptors named after the descriptor's element names; the
 * second stores a regex, input text and start index and yields the next match. The count field
 * serves as descriptor count for kind 0 and start index for kind 1, and source and argument change
 * type with kind.
 */
package app.settings;

import java.io.Serializable;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class DescriptorMatchLambda extends LambdaBase implements IterableSource {
    public final int count;
    public final int kind;
    public final Serializable source;
    public final Object argument;

    public DescriptorMatchLambda(int count, String serialName, SerialDescriptor descriptor) {
        super(0);
        this.kind = 0;
        this.count = count;
        this.source = serialName;
        this.argument = descriptor;
    }

    public DescriptorMatchLambda(Regex regex, CharSequence input, int startIndex) {
        super(0);
        this.kind = 1;
        this.source = regex;
        this.argument = input;
        this.count = startIndex;
    }

    /*
        kind 0: builds one descriptor per element name, prefixed with the serial name.
        kind 1: finds the next regex match, starting at index count.
     */
    @Override
    public final Object invoke() {
        int i = 0;
        switch (this.kind) {
        case 0:

            // A count of zero returns an empty array; otherwise element names 0 through count
            // minus 1 are read from the stored descriptor.
            int length = this.count;

            SerialDescriptor[] elements = new SerialDescriptor[length];
            while (i < length) {
                SerialDescriptor names = (SerialDescriptor) this.argument;
                // For serial name Foo and element name bar, the new descriptor is named Foo.bar.
                String element = ((String) this.source) + "." + names.getElementName(i);
                SerialKind kind = StructureKind.OBJECT.INSTANCE;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                if (StringsKt.isBlank(element)) throw new IllegalArgumentException("Blank serial names are prohibited".toString());
                // The kind is always OBJECT here, so this check and the blank-name check only
                // guard the builder's rules.
                if (kind.equals(StructureKind.CLASS.INSTANCE)) {
                   throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString());
                }
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(element);
                // The builder is fresh and never given elements, so each descriptor takes its
                // element count from an empty name list and carries no type parameters.
                elements[i] = new SerialDescriptorImpl(element, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
                ++i;
            }
            return elements;

        default:

            Regex regexSource = (Regex) this.source;
            CharSequence charSequence = (CharSequence) this.argument;
            // find returns null when no match starts at or after count.
            return regexSource.find(charSequence, this.count);

        }
    }
}
