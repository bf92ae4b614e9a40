package app.settings;

/**
 * Reads a string setting by key; null when it is unset or cannot be read.
 */
public interface SettingSource {
    /**
     * Typed Object; callers cast it to a string after checking for null.
     */
    Object readSettingString(String key);
}
