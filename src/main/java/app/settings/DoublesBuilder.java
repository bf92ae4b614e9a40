package app.settings;

import java.util.Arrays;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * kotlinx.serialization's double array builder, its values and count open to DoublesSerializer.
 */
public final class DoublesBuilder extends PrimitiveArrayBuilder<double[]> {
    public double[] values;
    public int count;

    // Grows to at least the required size, doubling at least.
    public final void ensureCapacity(int required) {
        // Length 4 needing 5 grows to 8; needing 20 grows to 20. Slots past count hold 0.0.
        if (values.length < required) values = Arrays.copyOf(values, Math.max(required, values.length * 2));
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return count;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int required) {
        ensureCapacity(required);
    }

    @Override
    public double[] build$kotlinx_serialization_core() {
        // Copies only the first count values, so spare capacity never reaches the result.
        return Arrays.copyOf(values, count);
    }
}
