package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.PermissionUsageActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Each test gets its own account server; its address goes into a system property before any
     * screen is built, so account calls in the test reach this server.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private dralalio.launcher.backend.AccountServer server;

    @org.junit.Before
    public void startServer() throws Exception {
        server = new dralalio.launcher.backend.AccountServer();
        System.setProperty("account.base.url", server.url());
    }

    @org.junit.After
    public void stopServer() {
        // The property is cleared before the server stops, so nothing later in the run can pick up
        // the address of a stopped server.
        System.clearProperty("account.base.url");
        server.stop();
    }

    /**
     * Depth-first search that returns the first TextView whose text, with at most one leading '?'
     * removed, starts with the given text. It returns null when nothing matches, and callers
     * dereference the result directly. Because this is a prefix match, the first row in view order
     * wins.
     */
    private static TextView row(View root, String text) {
        // A Pro row's title starts with the badge's stand-in character.
        if (root instanceof TextView && ((TextView) root).getText().toString().replaceFirst("^\\?", "").startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * This fails with an index error if no event has been logged yet, so call it only after an
     * action that logs.
     */
    private static String lastEvent() {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(null).getEvents();
        return events.get(events.size() - 1).name;
    }

    private SettingsActivity screen() {
        return (SettingsActivity) PromptsTest.settings();
    }

    @Test
    public void openingSettingsStartsTheScreenMarksItOpenedAndLogsIt() {
        // Default preference file name: the package name plus "_preferences".
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        android.app.Activity home = HomeStarter.home();
        home.findViewById(R.id.clock_widget).performClick();

        // The click must start the settings screen, set the opened flag (read with a false
        // default, so only a stored true passes) and log the event, all from one tap.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false));
        assertEquals("hsi_open_settings", lastEvent());
    }

    @Test
    public void communityRowsOpenTheirLinksAndTheInviteRowNamesTheDefaultTrial() throws Exception {
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        // The community group starts folded; its title unfolds it.
        TextView discord = row(root, app.getString(R.string.pref_discord));
        // Visibility is checked on the row's parent, which is the group container, not on the row
        // itself.
        assertEquals(View.GONE, ((View) discord.getParent()).getVisibility());
        row(root, app.getString(R.string.pref_category_community)).performClick();
        assertEquals(View.VISIBLE, ((View) discord.getParent()).getVisibility());

        discord.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(app.getString(R.string.discord_link)), started.getData());
        assertEquals("pref_discord", lastEvent());

        row(root, app.getString(R.string.pref_reddit)).performClick();
        assertEquals(Uri.parse(app.getString(R.string.reddit_link)), shadowOf(activity).getNextStartedActivity().getData());

        TextView invite = row(root, app.getString(R.string.invite_a_friend));
        // The default trial length is part of the invite row's label.
        assertTrue(invite.getText().toString().contains("50 days"));
        // With no account signed in, inviting asks to sign in first; Continue opens the sign-in.
        invite.performClick();
        assertTrue(PromptsTest.shown().contains(app.getString(R.string.invite_provide_email)));
        PromptsTest.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(PromptsTest.shown().contains(app.getString(R.string.account_sign_in)));
        AccountTest.typeAddressAndCode(server, null);
        invite.performClick();
        // The share is wrapped in a chooser, and the chooser carries the real share intent in
        // EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.play_store_link), shared.getStringExtra(Intent.EXTRA_TEXT));

        row(root, app.getString(R.string.pref_press_kit)).performClick();
        assertEquals(Uri.parse("https://help.homescreen.example/article/83-press-kit"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void homeRowsAskForTheHomeRoleOpenAppInfoAndTheTerms() {
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        row(root, app.getString(R.string.pref_select_home)).performClick();
        // Asking for the home role goes through startActivityForResult, so it is not found by
        // getNextStartedActivity.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("pref_select_home", lastEvent());

        row(root, app.getString(R.string.pref_app_info)).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", info.getAction());
        // App info opens on the "package:" URI of this app.
        assertEquals(Uri.fromParts("package", "dralalio.launcher", null), info.getData());

        row(root, app.getString(R.string.pref_terms)).performClick();
        assertEquals(Uri.parse("https://homescreen.example/tos"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aTapOnTheHeartRunsTheEasterEggThenStartsTheArcadeGame() throws Exception {
        SettingsActivity activity = screen();
        View heart = find(activity.getWindow().getDecorView(), com.google.android.material.floatingactionbutton.FloatingActionButton.class);
        heart.performClick();
        // Real sleeps let background work run, and the looper is advanced 100 ms each round. There
        // are at most 300 rounds (about 1.5 s of wall time, 30 s of looper time), and the loop
        // stops at the first dispatched action.
        for (int i = 0; i < 300 && activity.getController().actions.dispatched.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(Collections.singletonList(SettingsAction.START_EASTER_EGG_2023), activity.getController().actions.dispatched);
    }

    @Test
    public void webSuggestionsTurnOffAtOnceAndOnOnceConfirmed() {
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        row(root, app.getString(R.string.pref_web_suggestions_off)).performClick();
        // The default of 5 is neither -1 nor 0, so each assertion proves a value was actually
        // stored. Turning suggestions off writes -1 at once.
        assertEquals(-1, prefs(app).getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 5));
        row(root, app.getString(R.string.pref_web_suggestions_on)).performClick();
        // Turning them on does not write until the confirmation is accepted; the positive button
        // then stores 0.
        assertEquals(-1, prefs(app).getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 5));
        assertTrue(PromptsTest.shown().contains(app.getString(R.string.are_you_sure)));
        PromptsTest.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, prefs(app).getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 5));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void theSwitchesStoreTheirChoiceTheCalendarAndWeatherOpenAndADeniedCalendarTurnsItsSwitchOff() {
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        coil.memory.MemoryCache cache = coil.Coil.imageLoader(activity).getMemoryCache();
        // A 4x4 bitmap is put in the cache first, so a size of 0 afterwards shows the row really
        // cleared it.
        cache.set(new coil.memory.MemoryCache.Key("icon", Collections.emptyMap()), new coil.memory.MemoryCache.Value(
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888), Collections.emptyMap()));
        row(root, app.getString(R.string.pref_clear_icon_cache)).performClick();
        assertEquals(0, cache.getSize());
        row(root, app.getString(R.string.pref_show_clock)).performClick();
        row(root, app.getString(R.string.pref_show_battery)).performClick();
        row(root, app.getString(R.string.pref_batch_notifications)).performClick();
        // The defaults are false, so only a value stored by the taps passes.
        assertTrue(prefs(app).getBoolean("dralalio.launcher.key.SHOW_CLOCK", false));
        assertTrue(prefs(app).getBoolean("dralalio.launcher.key.SHOW_BATTERY", false));
        assertTrue(prefs(app).getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false));

        row(root, app.getString(R.string.pref_open_calendar)).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("content://com.android.calendar/time/"));
        row(root, app.getString(R.string.pref_open_weather)).performClick();
        assertEquals("uk.co.openweather", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        TextView calendar = row(root, app.getString(R.string.pref_show_calendar));
        calendar.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("android.permission.READ_CALENDAR", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The calendar permission is reported as denied (-1 is PERMISSION_DENIED). The switch must
        // then turn itself off and store false; the default of true rules out a missing key.
        activity.onRequestPermissionsResult(5406, new String[] {"android.permission.READ_CALENDAR"}, new int[] {-1});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(prefs(app).getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true));
        assertFalse(((android.widget.CompoundButton) calendar).isChecked());
    }

    @Test
    public void aClockStyleNeedsProAndTheStoredStyleIsShown() throws Exception {
        // The stored style index is 0-based and row labels are 1-based, so 1 is shown on "Clock
        // style 2", and tapping "Clock style 3" stores 2.
        prefs(app).edit().putInt("dralalio.launcher.key.CLOCK_STYLE", 1).apply();
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView second = row(root, app.getString(R.string.pref_clock_style) + " 2");
        assertTrue(((android.widget.CompoundButton) second).isChecked());
        // The Pro badge is an InlineIconSpan over the first character.
        assertEquals(1, ((Spanned) second.getText()).getSpans(0, 1, InlineIconSpan.class).length);
        row(root, app.getString(R.string.pref_clock_style) + " 3").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Without Pro the tap opens the purchase screen and the stored style stays at 1.
        assertEquals(1, prefs(app).getInt("dralalio.launcher.key.CLOCK_STYLE", 0));

        // With Pro the tapped style is saved.
        ProTest.boughtPro();
        row(root, app.getString(R.string.pref_clock_style) + " 3").performClick();
        // With Pro the save happens asynchronously, so the test waits for it instead of asserting
        // at once.
        HomeStarter.await(() -> prefs(app).getInt("dralalio.launcher.key.CLOCK_STYLE", 0) == 2);
    }

    @Test
    public void theChangelogOpensItsPostsAndAChannelRowItsSystemSettings() {
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        row(root, app.getString(R.string.changelog_weather_update_2_title)).performClick();
        assertEquals(Uri.parse("https://medium.com/p/16f6b084f32c"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals("changelog_blogpost_opened", lastEvent());
        row(root, app.getString(R.string.changelog_summer_update_24_title)).performClick();
        assertEquals(Uri.parse("https://youtu.be/S8AhbNK9vXY"), shadowOf(activity).getNextStartedActivity().getData());

        // The channel is created first, with the id the settings intent is expected to carry.
        app.getSystemService(android.app.NotificationManager.class).createNotificationChannel(
                new android.app.NotificationChannel("batch_reminder", "Batch", android.app.NotificationManager.IMPORTANCE_LOW));
        row(root, app.getString(R.string.pref_channel_batch)).performClick();
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", channel.getAction());
        assertEquals("batch_reminder", channel.getStringExtra("android.provider.extra.CHANNEL_ID"));
        row(root, app.getString(R.string.usage_breaker)).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theUsageAccessRowAndTheSystemsIntentOpenTheUsageScreenWhoseButtonsOpenSettingsAndClose() {
        SettingsActivity activity = screen();
        row(activity.getWindow().getDecorView(), app.getString(R.string.pref_usage_access)).performClick();
        assertEquals(PermissionUsageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The system's permission-usage intent, limited to this package, must resolve to the same
        // screen the row opens.
        Intent system = new Intent("android.intent.action.VIEW_PERMISSION_USAGE").setPackage(app.getPackageName());
        ComponentName target = system.resolveActivity(app.getPackageManager());
        assertEquals(PermissionUsageActivity.class.getName(), target.getClassName());
        PermissionUsageActivity usage = Robolectric.buildActivity(PermissionUsageActivity.class, system).setup().get();
        assertTrue(PromptsTest.shown().contains(app.getString(R.string.usage_stats_permission_text)));
        // Exactly one dialog may be showing, so the prompt is not shown twice.
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count());
        PromptsTest.tap(app.getString(R.string.button_change_settings));
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(usage).getNextStartedActivity().getAction());
        PromptsTest.tap(app.getString(R.string.button_close));
        assertTrue(usage.isFinishing());
    }

    @Test
    public void theIconSizeBarKeepsItsValueWhichTheDrawersIconsTake() throws Exception {
        HomeStarter.install("com.example.clock", null);
        dralalio.launcher.ui.HomeActivity home = HomeStarter.home();
        SettingsActivity activity = (SettingsActivity) PromptsTest.settings(home);
        android.widget.SeekBar bar = find(activity.getWindow().getDecorView(), android.widget.SeekBar.class);
        long now = android.os.SystemClock.uptimeMillis();
        // A press and release at x = 0, y = 5 on the bar; the stored icon size is then expected to
        // be 50.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 5, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 0, 5, 0));
        assertEquals(50, prefs(app).getInt(FeaturesPrefScreen.ICON_SIZE, 0));
        androidx.recyclerview.widget.RecyclerView.Adapter drawer = home.appsPanel.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder icon = drawer.createViewHolder(home.appsPanel, 0);
        drawer.bindViewHolder(icon, 0);
        // The drawer icon is expected at 24 dp: for example, 24 px at density 1.0, or 63 px at
        // density 2.625.
        int size = Math.round(24 * app.getResources().getDisplayMetrics().density);
        assertEquals(size, ((TextView) icon.itemView).getCompoundDrawables()[1].getBounds().width());
    }

    /**
     * Calendar provider used only by the filter test. It ignores the URI and selection and always
     * returns the same two rows.
     */
    public static class Calendars extends android.content.ContentProvider {
        public boolean onCreate() { return true; }
        public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Values fill the requested columns in order. MatrixCursor rejects a row whose length
            // differs from the column count, so the query must ask for exactly three columns.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            cursor.addRow(new Object[] {2, "Home", 1});
            cursor.addRow(new Object[] {7, "Old", 0});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theCalendarFilterKeepsThePickedAndTheHiddenCalendarsWhileTheCalendarShows() {
        // Registered under the calendar authority, so calendar queries land here.
        Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        // The filter is used while the calendar is shown.
        prefs(app).edit().putBoolean("dralalio.launcher.key.SHOW_CALENDAR", true).apply();
        row(screen().getWindow().getDecorView(), app.getString(R.string.pref_calendar_filter)).performClick();
        PromptsTest.tap("Home");
        PromptsTest.press(android.content.DialogInterface.BUTTON_POSITIVE);
        // The hidden calendar 7 is kept, ahead of the picked calendar 2.
        assertEquals("7,2", prefs(app).getString("dralalio.launcher.key.CALENDAR_ID_FILTER", null));
    }

    @Test
    public void theSyncSwitchIsStillOnWhenSettingsOpenAgain() {
        row(screen().getWindow().getDecorView(), app.getString(R.string.pref_sync_settings)).performClick();
        // screen() builds a new activity, so the checked state has to come from storage and not
        // from the first screen's view.
        assertTrue(((android.widget.Switch) row(screen().getWindow().getDecorView(), app.getString(R.string.pref_sync_settings))).isChecked());
    }

    @Test
    public void aDebugRowShowsItsDiagnosticInADialogWhoseValueCanBeCopied() throws Exception {
        // The stored 7 comes back as the migration version in the diagnostic text.
        prefs(app).edit().putInt("dralalio.launcher.key.VERSION_NAME", 7).apply();
        View root = screen().getWindow().getDecorView();
        row(root, app.getString(R.string.pref_category_debug)).performClick();
        row(root, app.getString(R.string.debug_migration_progress)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(PromptsTest.shown().contains("App Version: 1214\nMigration Version: 7"));
        // The neutral button copies the shown text to the clipboard unchanged.
        PromptsTest.press(android.content.DialogInterface.BUTTON_NEUTRAL);
        android.content.ClipData clip = app.getSystemService(android.content.ClipboardManager.class).getPrimaryClip();
        assertEquals("App Version: 1214\nMigration Version: 7", clip.getItemAt(0).getText().toString());
        // Verifying the purchase without an account reports the error.
        row(root, app.getString(R.string.debug_verify_purchase)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_unknown), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The token row shows the stored session, as the sign-in saved it.
        row(root, app.getString(R.string.pref_category_account)).performClick();
        row(root, app.getString(R.string.account_sign_in)).performClick();
        AccountTest.typeAddressAndCode(server, null);
        String token = PinRequestTest.koin(SessionStore.class).getNiagaraUserData().token;
        row(root, app.getString(R.string.pref_category_debug)).performClick();
        row(root, app.getString(R.string.debug_token)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog text is joined first because the token may be split across several views.
        assertTrue(String.join(" ", PromptsTest.shown()).contains("\"token\":\"" + token + "\""));
    }

    @Test
    public void theDebugChecksShowWhatTheyFind() throws Exception {
        View root = screen().getWindow().getDecorView();
        row(root, app.getString(R.string.pref_category_debug)).performClick();
        row(root, app.getString(R.string.debug_external_check)).performClick();
        // This waits up to 200 rounds of 20 ms real time for the check to finish and show its
        // dialog.
        for (int i = 0; i < 200 && org.robolectric.shadows.ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(String.join(" ", PromptsTest.shown()).contains("bil:true\napp:true\nsrc:true"));
        // The next alarm, as the clock app set it.
        app.getSystemService(android.app.AlarmManager.class).setAlarmClock(new android.app.AlarmManager.AlarmClockInfo(86_400_000L, null),
                android.app.PendingIntent.getBroadcast(app, 0, new Intent("alarm"), android.app.PendingIntent.FLAG_IMMUTABLE));
        row(root, app.getString(R.string.debug_next_alarm)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(PromptsTest.shown().contains("1970-01-02T00:00:00Z"));
        row(root, app.getString(R.string.debug_haptics)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(String.join(" ", PromptsTest.shown()).contains("Haptic feedback"));
        // Without Play's referrer service the error shows.
        row(root, app.getString(R.string.debug_play_referrer)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_unknown), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The Icon Assistant is not available: only the notice shows, and its auto-apply flag stays.
        row(root, app.getString(R.string.debug_icon_assistant_auto_apply)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("Please enable the Icon Assistant first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The default is true, so the assertion only passes if the flag was not cleared.
        assertTrue(prefs(app).getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", true));
    }

    @Test
    public void thePreviewRowsShowTheirPreviews() {
        View root = screen().getWindow().getDecorView();
        row(root, app.getString(R.string.pref_preview_font)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(PromptsTest.shown().contains("Sender · Hybrid font on"));
        // Compared with a delta of 0, so the content must be fully opaque.
        assertEquals(1f, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.content_wrapper).getAlpha(), 0f);
        // Its header types the launcher's name in the custom font: none (the default) before one is picked.
        TextView header = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.header_text_view);
        // The header types out the name over time; this advances up to 100 × 30 ms until it is
        // complete.
        for (int i = 0; i < 100 && !header.getText().toString().equals(app.getString(R.string.app_name)); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
        }
        assertEquals(app.getString(R.string.app_name), header.getText().toString());
        assertEquals(null, header.getTypeface());
        row(root, app.getString(R.string.pref_preview_dots)).performClick();
        assertEquals(View.GONE, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dots_color_title).getVisibility());
        row(root, app.getString(R.string.pref_preview_expandable)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.expand_button_image).getVisibility());
    }

    /**
     * Depth-first search that returns the first view of the given type, including the root itself,
     * or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
