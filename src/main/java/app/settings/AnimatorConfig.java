package app.settings;

/** The settings' animation settings (SettingsActionHandler, MultiTypeHolder). */
public interface AnimatorConfig {
}
