package app.settings;

/**
 * A settings screen's state, as ActionFunction's isSettingsState tells it apart.
 */
public class SettingsState {
}
