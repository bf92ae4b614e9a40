/*
 * Immutable pair of font scale factors with value equality. equals uses Float.compare, so NaN
 * equals NaN and 0.0f differs from -0.0f. That matches hashCode, which is built from
 * floatToIntBits.
 */
package app.settings;

public final class CustomFontScale {
    public final float scale;
    public final float alphabetScale;

    public CustomFontScale(float scale, float alphabetScale) {
        this.scale = scale;
        this.alphabetScale = alphabetScale;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomFontScale)) {
            return false;
        }
        CustomFontScale customFontScale = (CustomFontScale) o;
        return Float.compare(this.scale, customFontScale.scale) == 0 && Float.compare(this.alphabetScale, customFontScale.alphabetScale) == 0;
    }

    public final int hashCode() {
        // Combines the scale bits times 31 with the alphabetScale bits, so swapping the two values
        // usually changes the hash.
        return Float.floatToIntBits(this.alphabetScale) + (Float.floatToIntBits(this.scale) * 31);
    }

    public final String toString() {
        return "CustomFontScale(scale=" + this.scale + ", alphabetScale=" + this.alphabetScale + ")";
    }
}
