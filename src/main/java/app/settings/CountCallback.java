package app.settings;

/** Receives a count. */
public interface CountCallback {
    /**
     * Nothing here bounds the count, so zero can arrive.
     */
    void onCount(int count);
}
