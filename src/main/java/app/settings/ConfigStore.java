package app.settings;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's remote-config values: a key not set answers null, so the caller's default applies.
 */
public class ConfigStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }
}
