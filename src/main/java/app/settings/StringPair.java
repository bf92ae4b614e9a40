/*
 * Immutable holder for two strings, set once in the constructor.
 */
package app.settings;

public final class StringPair {
   public final String first;
   public final String second;

   public StringPair(String first, String second) {
      this.first = first;
      this.second = second;
   }
}
