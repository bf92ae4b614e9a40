package app.settings;

/**
 * Fixed path segments: one root segment and four shortcut segments, each built with
 * JsonOptions.ofJsonStrings.
 */
public abstract class UrlSegments {
  public static final JsonOptions rootSegment = JsonOptions.ofJsonStrings("a");

  public static final JsonOptions shortcutSegments = JsonOptions.ofJsonStrings(
      "fc",
      "sc",
      "sw",
      "t"
  );
}
