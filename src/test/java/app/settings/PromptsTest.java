package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    /**
     * The default zone is kept so that zoneBack can restore it after any test that changes it.
     */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @After
    public void zoneBack() {
        java.util.TimeZone.setDefault(zone);
    }

    /** The texts the view shows, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown skips views that are hidden themselves or through a parent, so only what a user
        // sees is listed, in depth-first order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> shown() {
        // Reads only the latest dialog; it throws if no dialog was shown.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Whether a dialog on show holds the text. */
    static boolean showing(String text) {
        // Checks every dialog on show, not just the latest, since several tips can be stacked.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> texts(dialog.getWindow().getDecorView()).contains(text));
    }

    /** Taps the view of the latest dialog that shows the text. */
    static void tap(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Runs what the click posted to the main thread before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean tap(View view, String text) {
        // The whole text must match, not just part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Climbs from the matching text to the first ancestor with a click listener. Rows
            // often put the listener on their container. A CompoundButton counts too, since
            // performClick toggles it.
            for (View clicked = view; clicked != null; clicked = clicked.getParent() instanceof View ? (View) clicked.getParent() : null) {
                if (clicked.hasOnClickListeners() || clicked instanceof android.widget.CompoundButton) {
                    // If no ancestor is clickable the search goes on through the remaining views.
                    return clicked.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first match in depth-first order is the one tapped.
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The latest dialog must be an AlertDialog that has this button.
     */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheFirstTipUntilItsButtonMarksItDone() {
        HomeStarter.home();
        // A first start shows the onboarding tip, and the Pro tip is not among the dialogs.
        assertTrue(shown().contains(RuntimeEnvironment.getApplication().getString(dralalio.launcher.R.string.onboarding_bundle)));
        assertFalse(showing(RuntimeEnvironment.getApplication().getString(dralalio.launcher.R.string.pro_bundle)));
        Dialog tip = ShadowDialog.getLatestDialog();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(tip.isShowing());
        android.content.SharedPreferences prefs = (android.content.SharedPreferences) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(ClassRefs.keyOf(android.content.SharedPreferences.class), null, null);
        // The button sets bit 64 of the flags. The mask checks that bit alone, whatever the others
        // hold.
        assertEquals(64L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) & 64L);

        HomeStarter.home();
        // A second start shows no new dialog, so the latest is still the old tip.
        assertSame(tip, ShadowDialog.getLatestDialog());
    }

    /** The settings screen, opened from home by a tap on its clock. */
    static Activity settings() {
        return settings(HomeStarter.home());
    }

    /** The settings screen, opened by a tap on home's clock. */
    static Activity settings(Activity home) {
        home.findViewById(dralalio.launcher.R.id.clock_widget).performClick();
        ShadowDialog.reset(); // the prompts that follow are the screen's, not home's tips
        // The clock tap started an intent, and that intent is what opens the settings screen.
        return Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aHelpRowOpensItsPageWhoseRowsOpenTheirArticles() {
        Activity settings = settings();
        // Taps a row on the settings screen itself. tap(String) alone would search only the latest
        // dialog.
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.help_dialog_section_how_to_title));
        String clock = settings.getString(dralalio.launcher.R.string.help_dialog_how_to_move_clock_title);
        assertTrue(shown().contains(clock));
        tap(clock);
        assertEquals("https://help.homeapp.example/article/156-move-clock", shadowOf(settings).getNextStartedActivity().getDataString());

        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.help_dialog_section_feature_requests_title));
        tap(settings.getString(dralalio.launcher.R.string.help_dialog_feature_request_work_profiles_title));
        assertEquals("https://help.homeapp.example/article/165-work-profile", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void theWeatherLocationPromptRefusesAnEmptyPlaceAndKeepsATypedOne() {
        Activity settings = settings();
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.weather_location));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A second tap while it shows opens no second prompt.
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.weather_location));
        assertSame(prompt, ShadowDialog.getLatestDialog());
        // The prompt's first text field.
        TextView field = find(prompt.getWindow().getDecorView());
        // Done on an empty field leaves the prompt open.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(prompt.isShowing());
        // Surrounding spaces are trimmed; "Berlin" is what gets stored.
        field.setText(" Berlin ");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertFalse(prompt.isShowing());
        android.content.SharedPreferences prefs = (android.content.SharedPreferences) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(ClassRefs.keyOf(android.content.SharedPreferences.class), null, null);
        assertEquals("Berlin", prefs.getString(CacheOwner.KEY_WEATHER_LOCATION, null));
    }

    @Test
    public void morningModeAsksForItsNotificationsFirstThenShowsItsIntro() {
        Activity settings = settings();
        android.app.NotificationManager notifications = settings.getSystemService(android.app.NotificationManager.class);
        // With notifications off, the row first asks for them instead of showing its intro.
        shadowOf(notifications).setNotificationsEnabled(false);
        String row = settings.getString(dralalio.launcher.R.string.morning_mode);
        tap(settings.getWindow().getDecorView(), row);
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.please_enable_notifications)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        shadowOf(notifications).setNotificationsEnabled(true);
        tap(settings.getWindow().getDecorView(), row);
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.morning_mode_plans_title)));
    }

    @Test
    public void theNotificationsBrokenPromptLeadsToTheSettingsThatFixThem() throws InterruptedException {
        // The maker is set to one the app has a special case for.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "MANUFACTURER", "Xiaomi");
        Activity settings = settings();
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.pref_notifications_broken));
        // Polls up to 200 × 10 ms, since the dialog shows only after background work.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The texts are joined so that a match inside a longer or split text also counts.
        assertTrue(String.join(" ", shown()).contains(settings.getString(dralalio.launcher.R.string.dialog_notifications_broken_text)));
        // Its text links the maker's page on dontkillmyapp, and a button opens the maker's autostart screen.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Walks every view breadth-first and clicks each LinkSpan in a spanned text.
        while (!views.isEmpty()) {
            View view = views.poll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned) {
                android.text.Spanned text = (android.text.Spanned) ((TextView) view).getText();
                for (LinkSpan link : text.getSpans(0, text.length(), LinkSpan.class)) link.onClick(view);
            }
        }
        assertEquals("https://dontkillmyapp.com/xiaomi", shadowOf(settings).getNextStartedActivity().getDataString());
        tap(settings.getString(dralalio.launcher.R.string.dialog_notifications_broken_button_autostart));
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        press(DialogInterface.BUTTON_NEUTRAL);
        tap(settings.getString(dralalio.launcher.R.string.dialog_notifications_broken_button_battery));
        assertEquals(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void theWellbeingTipFollowsItsRemoteConfigAndOpensTheSurveyWhoseAnswerIsThankedFor() {
        Activity home = HomeStarter.home();
        String tip = home.getString(dralalio.launcher.R.string.wellbeing_research_opt_in);
        assertFalse(showing(tip));
        // Changing the remote config value while home runs shows the tip, with no restart.
        PinRequestTest.koin(ConfigStore.class).set("allow_wellbeing_opt_in_prompt", Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown().contains(tip));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().contains(home.getString(dralalio.launcher.R.string.wi_survey_phone_satisfaction_title)));
        tap(home.getString(dralalio.launcher.R.string.wi_survey_phone_satisfaction_option_satisfied));
        assertTrue(shown().contains(home.getString(dralalio.launcher.R.string.survey_thank_you)));
    }

    @Test
    public void withProBoughtBeforeHomeStartsTheProTipsShowAndTheLinkEmailTipIsAcknowledgedOnce() throws Exception {
        // Pro is bought before home starts, and the flags are reset so that no tip counts as done.
        ProTest.boughtPro();
        // Prefs of an earlier run where no tip is done yet, the weather tip included.
        PinRequestTest.koin(android.content.SharedPreferences.class).edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L).commit();
        PinRequestTest.koin(ConfigStore.class).values.put("show_link_email_tip", true);
        Activity home = HomeStarter.home();
        String weather = home.getString(dralalio.launcher.R.string.weather_enable_prompt);
        assertTrue(showing(home.getString(dralalio.launcher.R.string.pro_bundle)) && showing(weather));
        // The link-e-mail tip's button acknowledges it: marked done, and logged once.
        String link = home.getString(dralalio.launcher.R.string.account_add_email_dialog_title);
        ((AlertDialog) ShadowDialog.getShownDialogs().stream().filter(dialog -> texts(dialog.getWindow().getDecorView()).contains(link)).findFirst().get())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work finish before checking that the tip is gone and logged.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showing(link));
        // Exactly one event: the tip must be acknowledged once, not on every click or show.
        assertEquals(1, com.google.firebase.analytics.FirebaseAnalytics.getInstance(null).getEvents().stream()
                .filter(event -> event.name.equals("link_email_acknowledged")).count());
    }

    @Test
    public void theGestureTipExplainsGestureNavigationWithItsArticle() {
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "MANUFACTURER", "Xiaomi");
        // The maker and its incremental version together select the gesture tip.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "INCREMENTAL", "V12.5.1.0");
        Activity home = HomeStarter.home();
        assertTrue(shown().contains(home.getString(dralalio.launcher.R.string.dialog_xiaomi_gesture_navigation_summary)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().contains(home.getString(dralalio.launcher.R.string.dialog_gesture_navigation_title)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://help.homeapp.example/article/gesture-navigation", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theLockRowShowsTheRootAccessPromptWhoseHelpOpensItsArticle() throws InterruptedException {
        Activity settings = settings();
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.lock_screen));
        // Polls up to 500 × 10 ms for the root-access prompt.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.join(" ", shown()).contains(settings.getString(dralalio.launcher.R.string.root_access_denied_lock_screen_text)));
        tap(settings.getString(dralalio.launcher.R.string.button_help));
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("https://help.homeapp.example/article/"));
    }

    @Test
    public void theInfoRowsShowTheRestrictedSettingsAndNotificationSummaryInfo() {
        Activity settings = settings();
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.notification_summary));
        assertTrue(String.join(" ", shown()).contains(settings.getString(dralalio.launcher.R.string.notification_summary_no_eligible_notifications_info)));
        press(DialogInterface.BUTTON_POSITIVE);
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.restricted_settings_title));
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.restricted_settings_message)));
        tap(settings.getString(dralalio.launcher.R.string.read_article));
        assertEquals("https://help.homeapp.example/article/restricted-settings", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void theLocationAndUsageRowsShowTheirFlowPrompts() throws Exception {
        Activity settings = settings();
        View rows = settings.getWindow().getDecorView();
        shadowOf(settings.getSystemService(android.location.LocationManager.class)).setLocationEnabled(false);
        tap(rows, settings.getString(dralalio.launcher.R.string.pref_weather_here));
        assertTrue(String.join(" ", shown()).contains(settings.getString(dralalio.launcher.R.string.turn_on_location_message)));
        tap(settings.getString(dralalio.launcher.R.string.button_change_settings));
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        // With location on, the row gives the weather-location notice instead.
        shadowOf(settings.getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
        tap(rows, settings.getString(dralalio.launcher.R.string.pref_weather_here));
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.weather_location_notice)));

        // Granted tracking imports today's time in each app (here this app's minute) as usage rows.
        UsageTest.noon();
        android.app.usage.UsageStatsManager usage = settings.getSystemService(android.app.usage.UsageStatsManager.class);
        // Events one minute apart give 60 000 ms of use today for this app.
        shadowOf(usage).addEvent(settings.getPackageName(), System.currentTimeMillis() - 60_000L, android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(usage).addEvent(settings.getPackageName(), System.currentTimeMillis(), android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED);
        // Without usage access, granting tracking first asks for it, and its button opens its settings.
        android.app.AppOpsManager ops = settings.getSystemService(android.app.AppOpsManager.class);
        // Usage access is refused, so granting tracking must first ask for it.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), settings.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        tap(rows, settings.getString(dralalio.launcher.R.string.pref_usage_tracking));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.usage_stats_permission_text)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        // With access allowed, the same row shows the tracking description and then a thank-you.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), settings.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        tap(rows, settings.getString(dralalio.launcher.R.string.pref_usage_tracking));
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.wellbeing_initiative_v2_app_usage_tracking_description)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.wellbeing_initiative_thank_you)));
        HomeStarter.await(() -> {
            // Waits for the import: the row labelled with the app's name must hold at least 60 000
            // ms.
            try (android.database.Cursor found = PinRequestTest.koin(dralalio.launcher.savesystem.Database.class).getOpenHelper().getReadableDatabase()
                    .query("SELECT usageTime FROM AppUsage WHERE label = ?", new Object[] {settings.getString(dralalio.launcher.R.string.app_name)})) {
                return found.moveToFirst() && found.getLong(0) >= 60_000L;
            }
        });
        // Another minute in the app found today, a grant the same day saves the app's time again, in its one row.
        shadowOf(usage).addEvent(settings.getPackageName(), System.currentTimeMillis() - 180_000L, android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED);
        // Use from 180 000 to 120 000 ms ago adds a minute. The total must reach 120 000 ms in a
        // single row, so a same-day grant updates the row rather than adding one.
        shadowOf(usage).addEvent(settings.getPackageName(), System.currentTimeMillis() - 120_000L, android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED);
        tap(rows, settings.getString(dralalio.launcher.R.string.pref_usage_tracking));
        press(DialogInterface.BUTTON_POSITIVE);
        HomeStarter.await(() -> {
            try (android.database.Cursor found = PinRequestTest.koin(dralalio.launcher.savesystem.Database.class).getOpenHelper().getReadableDatabase()
                    .query("SELECT usageTime FROM AppUsage")) {
                return found.getCount() == 1 && found.moveToFirst() && found.getLong(0) >= 120_000L;
            }
        });
        tap(rows, settings.getString(dralalio.launcher.R.string.pref_old_usage_breaker));
        assertTrue(shown().contains(settings.getString(dralalio.launcher.R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice)));
    }

    @Test
    public void theSwitchLauncherRowSaysShortcutsNeedTheDefaultLauncher() {
        Activity settings = settings();
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.pref_switch_launcher));
        assertTrue(shown().containsAll(List.of(settings.getString(dralalio.launcher.R.string.error_shortcut_not_default), settings.getString(dralalio.launcher.R.string.app_name))));
    }

    @Test
    public void theHapticsPlaygroundPlaysAPatternOrSaysThereIsNoVibrator() {
        Activity settings = settings();
        View rows = settings.getWindow().getDecorView();
        tap(rows, settings.getString(dralalio.launcher.R.string.pref_category_debug));
        String row = settings.getString(dralalio.launcher.R.string.debug_haptics_playground);
        tap(rows, row);
        // The pattern's label is formatted with 22.
        tap(settings.getString(dralalio.launcher.R.string.debug_haptics_pattern, 22));
        android.os.Vibrator vibrator = settings.getSystemService(android.os.Vibrator.class);
        // Each expected effect lists a primitive, its scale and its delay in the order played.
        assertEquals(List.of(new org.robolectric.shadows.ShadowVibrator.PrimitiveEffect(4, 0.1f, 0), new org.robolectric.shadows.ShadowVibrator.PrimitiveEffect(1, 0.33f, 10)),
                shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects());

        // Without a vibrator the same row shows a notice instead of the playground.
        shadowOf(vibrator).setHasVibrator(false);
        tap(rows, row);
        assertTrue(shown().containsAll(List.of("Haptics Playground", "No vibrator found")));
    }

    /**
     * Native graphics mode lets the font loader actually read the picked file.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoFontGetsTheInvalidFontPrompt() throws Exception {
        Activity settings = settings();
        tap(settings.getWindow().getDecorView(), settings.getString(dralalio.launcher.R.string.pref_custom_font));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        java.io.File file = new java.io.File(settings.getCacheDir(), "notes.ttf");
        // A .ttf name with text inside: the extension alone must not make it count as a font.
        java.nio.file.Files.writeString(file.toPath(), "not a font");
        // The picker's result arrives as a file Uri in the data of an OK result.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.join(" ", shown()).contains(settings.getString(dralalio.launcher.R.string.error_font_invalid)));
    }

    /** Text typed into the shown prompt's field and sent. */
    public static void type(String text) {
        android.widget.EditText field = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        field.setText(text);
        // Sends the field as the keyboard's Done key would.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's first text field. */
    static android.widget.EditText find(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        // Searches depth-first and returns the first EditText found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when the view holds no EditText; callers here use the result without a check.
        return null;
    }
}
