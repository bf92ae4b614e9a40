/*
 * Builds a table sized to the length of RuntimeHelpers.enumValues(3), with slot 0 set to 1 and
 * every other slot 0.
 */
package app.settings;

public abstract class SwitchMapping {
    public static final int[] mapping;

    static {
        int[] ordinals = new int[RuntimeHelpers.enumValues(3).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        mapping = ordinals;
    }
}
