package app.settings;

import android.content.SharedPreferences;

/**
 * A settings screen's state, as ActionFunction's isSettingsState tells it apart.
 */
public class SettingsState {
    /**
     * All three are null until set, so readers must check them before use.
     */
    public ConfigStore config;
    public SharedPreferences preferences;
    public AppContext context;
}
