package app.settings;

/**
 * The appearance settings as the clock reads them: the clock's font.
 */
public class SearchIndex {
    public TypefaceHolder format;
}
