/*
 * Handles a click on a home preference row by kind: 0 asks the host's navigation to request
 * permission for the clicked view and logs an event; any other kind logs an event and opens a
 * fixed terms page in a custom tab.
 */
package app.settings;

public final class SettingsClickHandler implements AppAction {
    public final int kind;
    public final HomePrefScreen host;

    public SettingsClickHandler(HomePrefScreen host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(ActionCallback callback) {
        switch (this.kind) {
            case 0: {
                HomePrefScreen homePrefScreen = this.host;
                // navigation must be a GrantButton here, or the cast throws ClassCastException.
                GrantButton grantButton = (GrantButton) homePrefScreen.navigation;
                grantButton.requestPermission(callback.view);
                AnalyticsLogger.logEvent(homePrefScreen.session, "pref_select_home");
                break;
            }
            default: {
                PreferenceController controller = this.host;
                AnalyticsLogger.logEvent(controller.session, "pref_advanced");
                Analytics.openCustomTab(controller.context, "https://homescreen.example/tos");
                break;
            }
        }
    }
}
