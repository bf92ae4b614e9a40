package app.settings;

/**
 * Remembers the last key a list was loaded for, so that only a changed key reloads it.
 */
public class KeyHolder {
    /**
     * Starts null, before any list has been loaded.
     */
    public Object lastKey;
}
