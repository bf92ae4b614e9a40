/*
 * Links a settings host to two callbacks: a flag change writes the new value into the host's
 * boolean settings state, and a click builds a preference field from the host's context, config
 * and preferences and posts it to the context.
 */
package app.settings;

import android.content.SharedPreferences;

public final class SettingsSyncListener implements PreferenceListener, AppAction {
    public final SettingsHost host;

    @Override // app.settings.PreferenceListener
    public boolean onFlagChanged(boolean flagValue) {
        BooleanState settings = this.host.holder.settings;
        settings.enabled = flagValue;
        // Returns true for every value.
        return true;
    }

    public SettingsSyncListener(SettingsHost host) {
        this.host = host;
    }

    @Override // app.settings.AppAction
    public void onClick(ActionCallback callback) {
        SettingsState state = this.host.state;
        Object lazy = PreferenceField.DEFAULT;
        ConfigStore config = state.config;
        SharedPreferences sharedPreferences = state.preferences;
        AppContext context = state.context;
        PreferenceField field = new PreferenceField(context, config, sharedPreferences, 22);
        SettingsField settingsField = new SettingsField(27, field);
        ((AppContextImpl) context).post(settingsField);
    }
}
