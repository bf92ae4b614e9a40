/*
 * Two-level lookup from an id to an inner map of keys to float arrays, which returns the first
 * array element or NaN.
 */
package app.settings;

import java.util.HashMap;

public final class NestedFloatMap {
  public final HashMap valuesByKey;

  /**
   * Both branches create an empty HashMap, so size has no effect.
   */
  public NestedFloatMap(int size) {
    switch (size) {
      case 1:
        this.valuesByKey = new HashMap<>();
        break;
      default:
        this.valuesByKey = new HashMap<>();
        break;
    }
  }

  /**
   * Returns NaN when the id is missing, its inner map is null or lacks the key, or the array is
   * null or empty. NaN never equals itself, so test the result with Float.isNaN.
   */
  public float getFloat(String key, Object id) {
    if (!this.valuesByKey.containsKey(id)) {
      return Float.NaN;
    }
    Object nested = this.valuesByKey.get(id);
    if (nested != null && ((HashMap) nested).containsKey(key)) {
      float[] values = (float[]) ((HashMap) nested).get(key);
      if (values != null && values.length > 0) {
        return values[0];
      }
    }
    return Float.NaN;
  }
}
