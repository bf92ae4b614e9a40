package app.settings;

/**
 * A save-system entry as it is read back.
 */
public final class SaveEntry {
    public final String key;
    public final String value;

    /**
     * Key and value are kept as read back; nothing checks either for null.
     */
    public SaveEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
