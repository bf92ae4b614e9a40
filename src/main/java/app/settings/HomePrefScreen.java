package app.settings;

import android.app.Activity;

import dralalio.launcher.R;

/**
 * The home settings group: make this app the home screen, its theme colour, the terms, and
 * launcher maintenance (restart, App info).
 */
public final class HomePrefScreen extends PreferenceController {
    public final Navigation navigation;

    public HomePrefScreen(ControllerScope scope, Navigation navigation) {
        super(scope, "KEY_SCREEN_HOME");
        this.navigation = navigation;
    }

    @Override
    public String getKey() {
        return "pref_screen_home";
    }

    @Override
    public PreferenceView createController(Activity root, Options options) {
        Options group = new Options(options, key);
        group.title = R.string.pref_category_home;
        group.iconRes = R.drawable.ic_ip_act_home;
        PreferenceItem item = new PreferenceItem("KEY_SELECT_HOME");
        item.title = R.string.pref_select_home;
        item.clickListener = new SettingsClickHandler(this, 0);
        item = NotificationHelper.addItem(group, item, "KEY_THEME_COLOR");
        item.title = R.string.pref_theme_color;
        item.clickListener = new ThemeColorAction(this);
        item = NotificationHelper.addItem(group, item, "KEY_RESTART");
        item.title = R.string.pref_restart;
        item.clickListener = new AppMaintenanceAction(this, 0);
        item = NotificationHelper.addItem(group, item, "KEY_APP_INFO");
        item.title = R.string.pref_app_info;
        item.clickListener = new AppMaintenanceAction(this, 1);
        item = NotificationHelper.addItem(group, item, "KEY_TERMS");
        item.title = R.string.pref_terms;
        item.clickListener = new SettingsClickHandler(this, 1);
        group.add(item);
        PreferenceView view = group.build();
        options.add(view);
        return view;
    }
}
