/*
 * Holds one shared ConstantValue built from 0.
 */
package app.settings;

public abstract class NumericConstants {
   public static final ConstantValue zeroValue = new ConstantValue(0);
}
