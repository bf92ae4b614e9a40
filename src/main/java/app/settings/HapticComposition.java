package app.settings;

import android.os.VibrationEffect;

/**
 * A haptic pattern being composed (DialogActions' haptic patterns): animate adds a primitive
 * effect at a scale after a delay in milliseconds.
 */
public class HapticComposition {
    public final VibrationEffect.Composition composition;

    public HapticComposition(VibrationEffect.Composition composition) {
        this.composition = composition;
    }

    public void animate(float scale, int primitiveId, int delay) {
        // The order differs from addPrimitive, which takes the id first, then the scale (0 to 1)
        // and the delay.
        composition.addPrimitive(primitiveId, scale, delay);
    }
}
