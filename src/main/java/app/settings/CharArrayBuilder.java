package app.settings;

import java.util.Arrays;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * kotlinx.serialization's char array builder, its buffer and position open to CharArraySerializer.
 */
public final class CharArrayBuilder extends PrimitiveArrayBuilder<char[]> {
    public char[] buffer;
    public int position;

    // Grows to at least the required size, doubling at least.
    public final void ensureCapacity(int required) {
        // Example: length 10 and required 12 grow to 20, while required 30 grows to 30.
        if (buffer.length < required) buffer = Arrays.copyOf(buffer, Math.max(required, buffer.length * 2));
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return position;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int required) {
        ensureCapacity(required);
    }

    @Override
    public char[] build$kotlinx_serialization_core() {
        // Trimmed to position, so capacity beyond it is not returned.
        return Arrays.copyOf(buffer, position);
    }
}
