/*
 * Immutable linear-sRGB triple of doubles with value equality and a readable string form. equals
 * compares each channel with Double.compare, so NaN matches NaN while 0.0 and -0.0 differ.
 * hashCode folds red, green, then blue with a multiplier of 31. Companion re-exposes the colorkt
 * LinearSrgb companion object.
 */
package app.settings;

import dev.kdrag0n.colorkt.rgb.LinearSrgb;

public final class LinearSrgbColor {
    public static final LinearSrgb.Companion Companion = LinearSrgb.Companion;
    public final double red;
    public final double blue;
    public final double green;

    /**
     * Arguments go in red, green, blue order, though the fields are declared red, blue, green.
     */
    public LinearSrgbColor(double red, double green, double blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearSrgbColor)) {
            return false;
        }
        LinearSrgbColor that = (LinearSrgbColor) other;
        return Double.compare(this.red, that.red) == 0 && Double.compare(this.green, that.green) == 0 && Double.compare(this.blue, that.blue) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.blue) + ((Double.hashCode(this.green) + (Double.hashCode(this.red) * 31)) * 31);
    }

    public final String toString() {
        return "LinearSrgb(r=" + this.red + ", g=" + this.green + ", b=" + this.blue + ")";
    }
}
