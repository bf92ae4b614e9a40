/*
 * Holds prebuilt JsonReader.Options name sets, one for the root key and one with four shortcut
 * keys.
 */
package app.settings;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class UrlSegments {
  public static final JsonReader.Options rootSegment = JsonReader.Options.of("a");

  public static final JsonReader.Options shortcutSegments = JsonReader.Options.of(
      "fc",
      "sc",
      "sw",
      "t"
  );
}
