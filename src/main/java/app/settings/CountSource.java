package app.settings;

/** Gives a count. */
public interface CountSource {
    /**
     * Read on each call; the interface promises no caching and no range.
     */
    int getCount();
}
