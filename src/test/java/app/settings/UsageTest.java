package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage_breaker.UsageBreakerActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class UsageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the file name of the app's default shared preferences, so these writes reach the
     * keys the app reads.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);
    /**
     * Taken when the test object is built, so the zone that noon() changes can be restored after
     * each test.
     */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    /** Usage counts from local midnight: the zone is set so that it is now noon (and set back after each test). */
    static void noon() {
        // The offset is 12 minus the UTC hour, so the local hour becomes 12. At 15:xx UTC the
        // offset is -3 and local time is 12:xx. UTC hours 0 to 23 give offsets from +12 to -11,
        // all valid.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour())));
    }

    @After
    public void zoneBack() {
        java.util.TimeZone.setDefault(zone);
    }

    private void screen(String action) {
        context.sendBroadcast(new Intent(action));
        // Idling lets the receivers of the broadcast run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void morningModeTurnedOnInItsIntroIsScheduledStartsWhenTheScreenGoesOnAfterFiveAndEndsWhenTurnedOff() {
        prefs.edit().putLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", System.currentTimeMillis()).commit();
        PromptsTest.tap(PromptsTest.settings().getWindow().getDecorView(), context.getString(dralalio.launcher.R.string.morning_mode));
        // This confirms the morning-mode intro, which turns the mode on and schedules it.
        PromptsTest.press(android.content.DialogInterface.BUTTON_POSITIVE);
        MorningModeScheduler scheduler = PinRequestTest.koin(MorningModeScheduler.class);
        Calendar next = Calendar.getInstance();
        TimeUtils.clearTime(next);
        next.set(Calendar.HOUR_OF_DAY, 5);
        // The next 5:00 local. At 07:00 it is tomorrow's; at exactly 5:00 it is also tomorrow's,
        // because the check uses <=.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) next.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(next.getTimeInMillis(), scheduler.nextScheduledTime);

        // The scheduled time is moved into the past, so the next screen-on starts a session.
        scheduler.nextScheduledTime = System.currentTimeMillis() - 1;
        screen(Intent.ACTION_SCREEN_ON);
        assertEquals("morning-mode", shadowOf(manager).getNotification(1).getChannelId());

        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false).commit();
        // Idling lets the preference change reach the scheduler before the notification is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(1));
        assertNull(scheduler.activeSession);
    }

    @Test
    public void remoteConfigSwitchTurnsMorningModeOff() {
        prefs.edit().putBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", true).putBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", true).commit();
        // The remote switch wins over both preferences being true.
        PinRequestTest.koin(ConfigStore.class).set("disallow_morning_mode", Boolean.TRUE);
        HomeStarter.home();
        MorningModeScheduler scheduler = PinRequestTest.koin(MorningModeScheduler.class);
        assertFalse(scheduler.isMorningModeEnabled());
        // Zero means nothing is scheduled.
        assertEquals(0L, scheduler.nextScheduledTime);
    }

    @Test
    public void turningBatchingOnCreatesItsReminderChannel() {
        View root = PromptsTest.settings().getWindow().getDecorView();
        PromptsTest.tap(root, context.getString(dralalio.launcher.R.string.pref_batch_notifications));
        assertEquals(context.getString(dralalio.launcher.R.string.pref_channel_batch), manager.getNotificationChannel("batch_reminder").getName().toString());
    }

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void anAppLimitedFromItsOptionsGetsTheBreakerOnceProIsBoughtWhoseScreenSnoozesOrGoesHomeItsSessionIsRecordedAndLiftingTheLimitEndsIt() throws Exception {
        noon();
        HomeActivity home = (HomeActivity) HomeStarter.home();
        home.floatingButton.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PromptsTest.tap(home.getWindow().getDecorView(), context.getString(dralalio.launcher.R.string.app_option_usage_stats)));
        // Pro is bought only after the limit is set, so the breaker must still come once Pro
        // arrives.
        ProTest.boughtPro();
        UsageStatsManager usage = context.getSystemService(UsageStatsManager.class);
        // A resume 90 minutes ago with no pause counts as 90 minutes in use. At local noon this
        // stays after midnight, so the breaker shows "1 h 30 min".
        shadowOf(usage).addEvent(context.getPackageName(), System.currentTimeMillis() - 90 * 60_000L, UsageEvents.Event.ACTIVITY_RESUMED);
        OverlayHostImpl overlay = (OverlayHostImpl) PinRequestTest.koin(OverlayHost.class);
        // This waits up to 10 × 10 s of looper time for the breaker's prompt.
        for (int i = 0; i < 10 && overlay.prompt == null; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("1 h 30 min", breakerScreen(2));
        UsageBreaker breaker = PinRequestTest.koin(BreakerRegistryImpl.class).breakers.get(0);
        // The snooze end is on the elapsedRealtime clock, not wall time.
        assertTrue(breaker.snoozedUntil > android.os.SystemClock.elapsedRealtime());
        // Once the snooze ends the breaker comes back; Go home ends its prompt.
        for (int i = 0; i < 10 && app.peekNextStartedActivity() == null; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The usage has grown by the snooze and the wait, so only its prefix is checked.
        assertTrue(breakerScreen(3).startsWith("1 h 3"));
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(breaker.state);

        // The pause ends the session that began with the resume 90 minutes earlier.
        shadowOf(usage).addEvent(context.getPackageName(), System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_PAUSED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        UsageEventStore events = PinRequestTest.koin(UsageEventStore.class);
        // 90 × 60,000 ms = 5,400,000 ms, so exactly one recorded session must cover the whole use.
        HomeStarter.await(() -> DatabaseUtils.queryNumEntries(events.getReadableDatabase(), "UsageEvent", "type = 8 AND duration >= ?", new String[] {"5400000"}) == 1);
        // The sheet's row again lifts the limit, and the breaker goes.
        home.floatingButton.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same row toggles the limit off again.
        assertTrue(PromptsTest.tap(home.getWindow().getDecorView(), context.getString(dralalio.launcher.R.string.app_option_usage_stats)));
        assertTrue(PinRequestTest.koin(BreakerRegistryImpl.class).breakers.isEmpty());
    }

    /** The breaker's screen, opened as the controller starts it: the usage it shows, after a tap on its button at index (2 snooze, 3 go home). */
    private String breakerScreen(int button) {
        UsageBreakerActivity screen = Robolectric.buildActivity(UsageBreakerActivity.class, app.getNextStartedActivity()).setup().get();
        // In the content column, child 0 is the usage text and the buttons follow at the indices
        // passed in.
        ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        String shown = ((TextView) column.getChildAt(0)).getText().toString();
        column.getChildAt(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void missingUsageAccessShowsTheAlertThatOpensItsSettingsInsteadOfAReminderAndLeavesOnceGranted() {
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        // MODE_IGNORED takes usage access away before home starts.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = HomeStarter.homeController();
        assertTrue(PromptsTest.shown().contains(context.getString(dralalio.launcher.R.string.usage_breaker_no_usage_access)));
        screen(Intent.ACTION_SCREEN_ON);
        // Ten looper minutes with the screen on bring no reminder (id 2) while access is missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertNull(shadowOf(manager).getNotification(2));
        PromptsTest.tap(context.getString(dralalio.launcher.R.string.usage_breaker_no_usage_access));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, app.getNextStartedActivity().getAction());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming makes home check access again, and the alert goes.
        home.pause().resume();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void screenOnSessionGetsItsScreenTimeReminderWhichTheScreenGoingOffClears() {
        HomeStarter.home();
        screen(Intent.ACTION_SCREEN_ON);
        // Dated 1 s ahead, so the resume falls after the screen-on.
        shadowOf(context.getSystemService(UsageStatsManager.class)).addEvent("com.video", System.currentTimeMillis() + 1000, UsageEvents.Event.ACTIVITY_RESUMED);
        Notification reminder = null;
        for (int minute = 0; minute < 10 && reminder == null; minute++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            reminder = shadowOf(manager).getNotification(2);
        }
        assertEquals("usage-breaker", reminder.getChannelId());
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString().endsWith("minutes on your phone"));

        screen(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void trackedAppPlayingMediaGivesItsEndAndAnotherAppPlayingIsTheFallback() {
        HomeStarter.home();
        PlaybackTracker tracker = PinRequestTest.koin(PlaybackTracker.class);
        MediaController video = new MediaController(context, new MediaSession(context, "video").getSessionToken());
        shadowOf(video).setPackageName("com.video");
        // Duration 600,000 ms, played from 0 at speed 2, ends 300,000 ms of real time after the
        // update time.
        shadowOf(video).setMetadata(new MediaMetadata.Builder().putLong(MediaMetadata.METADATA_KEY_DURATION, 600_000L).build());
        shadowOf(video).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 2f, SystemClock.elapsedRealtime()).build());
        MediaController music = new MediaController(context, new MediaSession(context, "music").getSessionToken());
        shadowOf(music).setPackageName("com.music");
        // Music has no metadata and so no duration; it is only the fallback.
        shadowOf(music).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(video);
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(music);
        // The listener is connected by hand. Its static instance is cleared at the end so later
        // tests don't see it.
        Robolectric.setupService(NotificationListener.class).onListenerConnected();

        // Only com.video is tracked, so its playback is the match.
        TrackerState.CheckResult result = PlaybackTracker.Companion.findActivePlayback(tracker, new UsageInfo(0, Set.of("com.video"), Set.of()));
        assertEquals(SystemClock.elapsedRealtime() + 300_000L, ((ActiveMatch) result.match).endTime);
        // With nothing tracked, any playing controller is the fallback: music.
        result = PlaybackTracker.Companion.findActivePlayback(tracker, new UsageInfo(0, Set.of(), Set.of()));
        assertSame(music, result.match.controller);
        NotificationListener.setInstance(null);
    }
}
