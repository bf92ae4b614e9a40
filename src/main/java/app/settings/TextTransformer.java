package app.settings;

/** Rewrites text, e.g. into another script. */
public interface TextTransformer {
    /**
     * Returns the rewritten text; the input is left as it is, since Java strings are immutable.
     */
    String transliterate(String text);
}
