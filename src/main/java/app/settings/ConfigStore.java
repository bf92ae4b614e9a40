package app.settings;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's remote-config values: a key not set answers null, so the caller's default applies.
 */
public class ConfigStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
    public final ListenerList configListeners = new ListenerList();

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
        for (ConfigListener listener : configListeners) {
            listener.onConfigChanged(new ConfigChange(key));
        }
    }

    public Boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public static final class ListenerList extends java.util.concurrent.CopyOnWriteArrayList<ConfigListener> {
        public void register(ConfigListener listener) {
            add(listener);
        }
    }
}
