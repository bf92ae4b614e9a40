package app.settings;

import android.app.Activity;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.AppDependencyFactory;

import kotlin.coroutines.Continuation;

/**
 * The home settings group: make this app the home screen, its theme colour, the terms, and
 * launcher maintenance (restart, App info), the shortcut picker, and the weather, morning-mode and notification prompts.
 */
public final class HomePrefScreen extends PreferenceController {
    public final Navigation navigation;

    public HomePrefScreen(ControllerScope scope, Navigation navigation) {
        // The superclass gets KEY_SCREEN_HOME, while getKey answers pref_screen_home, another key.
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
        // The second argument picks the action: 0 for selecting home, 1 for the terms.
        item.clickListener = new SettingsClickHandler(this, 0);
        item = NotificationHelper.addItem(group, item, "KEY_THEME_COLOR");
        item.title = R.string.pref_theme_color;
        item.clickListener = new ThemeColorAction(this);
        item = NotificationHelper.addItem(group, item, "KEY_RESTART");
        item.title = R.string.pref_restart;
        // 0 is the restart action here; 1, below, is App info.
        item.clickListener = new AppMaintenanceAction(this, 0);
        item = NotificationHelper.addItem(group, item, "KEY_APP_INFO");
        item.title = R.string.pref_app_info;
        item.clickListener = new AppMaintenanceAction(this, 1);
        item = NotificationHelper.addItem(group, item, "KEY_TERMS");
        item.title = R.string.pref_terms;
        item.clickListener = new SettingsClickHandler(this, 1);
        // The weather's fixed location, typed into its prompt.
        item = NotificationHelper.addItem(group, item, "KEY_WEATHER_LOCATION");
        item.title = R.string.weather_location;
        item.clickListener = callback -> PromptDialog.show(root, new LinkAction(new kotlin.jvm.internal.Ref.ObjectRef(),
                (CacheOwner) ServiceLocatorHolder.getKoin().get(ClassRefs.keyOf(CacheOwner.class), null, null)));
        // Morning mode's intro, or first the prompt to turn on the notifications it posts.
        item = NotificationHelper.addItem(group, item, "KEY_MORNING_MODE");
        item.title = R.string.morning_mode;
        item.clickListener = callback -> {
            // Checked on every tap, because notifications can be turned off between taps.
            if (androidx.core.app.NotificationManagerCompat.from(root).areNotificationsEnabled()) {
                PromptDialog.showList(root, new LinkAction(ServiceLocatorHolder.getKoin().get(ClassRefs.keyOf(DrawerComponent.class), null, null),
                        0, new kotlin.jvm.internal.Ref.ObjectRef()), null);
            } else {
                PromptDialog.show(root, new LinkAction(new NotificationPrompt(R.string.morning_mode), 3, new SettingsLauncher()));
            }
        };
        // The notifications-broken prompt, whose second button lists the settings that fix them.
        item = NotificationHelper.addItem(group, item, "KEY_NOTIFICATIONS_BROKEN");
        item.title = R.string.pref_notifications_broken;
        // The autostart dialog suspends, so it runs as a coroutine in the controller's scope.
        item.clickListener = callback -> kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, c) -> AutostartHelper.KIND_ONE.showAutostartDialog(root, new TaskDialogImpl(root), R.drawable.ic_ip_act_message, R.string.dialog_notifications_broken_text,
                        dialog -> PromptDialog.showList(root, new LinkAction(new KeepAliveSettings(), 10, root), null), (kotlin.coroutines.Continuation) c));
        // Why notification access may be refused, with the article on allowing it.
        item = NotificationHelper.addItem(group, item, "KEY_RESTRICTED_SETTINGS");
        item.title = R.string.restricted_settings_title;
        item.clickListener = callback -> PromptDialog.show(root, ActionFunction.showRestrictedSettingsDialog);
        // The notification summary's info.
        item = NotificationHelper.addItem(group, item, "KEY_NOTIFICATION_SUMMARY");
        item.title = R.string.notification_summary;
        item.clickListener = callback -> PromptDialog.show(root, ActionFunction.showNotificationSummaryInfo);
        // The weather for where the phone is: its notice, or first the prompt to turn on location.
        item = NotificationHelper.addItem(group, item, "KEY_WEATHER_HERE");
        item.title = R.string.pref_weather_here;
        // Location is checked at tap time: when it is on, the link step; when off, the shield
        // step.
        item.clickListener = callback -> PromptDialog.show(root,
                root.getSystemService(android.location.LocationManager.class).isLocationEnabled() ? FlowStep.STEP_LINK : FlowStep.STEP_SHIELD);
        // The wellbeing initiative's usage tracking, and the old usage breaker's notice.
        item = NotificationHelper.addItem(group, item, "KEY_USAGE_TRACKING");
        item.title = R.string.pref_usage_tracking;
        item.clickListener = callback -> {
            // Granting it is thanked for as taking part in the wellbeing initiative, and today's usage is imported;
            // without usage access, that is asked for first.
            PromptHolder tracking = new PromptHolder(root);
            FlowStep.STEP_THANKS.invoke(tracking);
            tracking.setOnConfirm((holder, confirmed) -> {
                // Usage access is checked when the thanks is confirmed, not when the item is
                // tapped.
                if (!new RotationImpl(root).hasAccess()) {
                    // Without usage access, first the prompt that asks for it, whose button opens its settings.
                    PromptHolder permission = new PromptHolder(root);
                    FlowStep.STEP_DECLINE.invoke(permission);
                    permission.setOnConfirm((prompt, granted) -> {
                        new UsagePermissionPrompt(root).openUsageStats(null);
                        return kotlin.Unit.INSTANCE;
                    });
                    // Returns before the import, so nothing is imported without usage access.
                    return PromptDialog.show(permission);
                }
                // The import runs in scope while the next dialog shows at once, without waiting
                // for it.
                PromptRenderer.launch(scope, null, (job, continuation) -> AppUseRecordKt.importUsage(
                        new AppDatabase(AppDependencyFactory.get(Database.class)), root,
                        AppDependencyFactory.get(UsageBreakerController.class).getUsageSource(), (Continuation) continuation), 3);
                return PromptDialog.show(root, DialogAction.ACTION_8);
            });
            PromptDialog.show(tracking);
        };
        item = NotificationHelper.addItem(group, item, "KEY_OLD_USAGE_BREAKER");
        item.title = R.string.pref_old_usage_breaker;
        item.clickListener = callback -> PromptDialog.show(root, FlowStep.STEP_MIGRATION);
        // Shortcuts are added only while this app is the default launcher; where it is not, its prompt says so.
        item = NotificationHelper.addItem(group, item, "KEY_SWITCH_LAUNCHER");
        item.title = R.string.pref_switch_launcher;
        item.clickListener = callback -> {
            // Nothing shows when the shortcut permission is already held.
            if (!new LauncherTaskContinuation.LauncherAppsRepository(root).hasShortcutPermission()) {
                PromptDialog.show(root, DialogAction.ACTION_25);
            }
        };
        // The shortcut picker: a picked shortcut of an app joins home's items.
        item = NotificationHelper.addItem(group, item, "KEY_ADD_SHORTCUT");
        item.title = R.string.pref_add_shortcut;
        item.clickListener = callback -> ShortcutPicker.show(root);
        // Locks the screen through root; where root access is denied, its prompt says so.
        item = NotificationHelper.addItem(group, item, "KEY_LOCK_SCREEN");
        item.title = R.string.lock_screen;
        // su is waited on, so it runs on its own thread, never the main one.
        item.clickListener = callback -> new Thread(() -> {
            if (!lockScreen()) {
                // The prompt is a view, so it has to be shown on the UI thread.
                root.runOnUiThread(() -> PromptDialog.show(root, SetupTask.ROOT_ACCESS_DIALOG));
            }
        }).start();
        // The last item built is added here, as no addItem call follows it.
        group.add(item);
        PreferenceView view = group.build();
        // The built view joins options and is also returned to the caller.
        options.add(view);
        return view;
    }

    /** Turns the screen off as root would press the power key; false where root access is denied. */
    static boolean lockScreen() {
        try {
            // Key code 26 is the power key; exit status 0 means su ran the command.
            return Runtime.getRuntime().exec(new String[]{"su", "-c", "input keyevent 26"}).waitFor() == 0;
        } catch (java.io.IOException | InterruptedException e) {
            // A missing su binary throws IOException; an interrupted wait also counts as failure.
            return false;
        }
    }
}
