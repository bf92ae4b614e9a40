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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage_breaker.UsageBreakerActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class UsageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("usage", Context.MODE_PRIVATE);

    private MorningModeScheduler morningMode(ConfigStore config) {
        prefs.edit().putBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", true)
                .putBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", true)
                .putLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", System.currentTimeMillis()).commit();
        NotificationController notifications = new NotificationController(context);
        ObserverSet observers = new DefaultObserverSet();
        return new MorningModeScheduler(prefs, new SchedulerDependencies(observers, prefs, config, null, notifications, null), observers, config, notifications);
    }

    @Test
    public void morningModeStartsAtTheNextFiveOClockWithItsNotificationAndEndsWhenTurnedOff() {
        MorningModeScheduler scheduler = morningMode(new ConfigStore());
        Calendar next = Calendar.getInstance();
        TimeUtils.clearTime(next);
        next.set(Calendar.HOUR_OF_DAY, 5);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) next.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(next.getTimeInMillis(), scheduler.nextScheduledTime);

        scheduler.onEvent(1, scheduler.nextScheduledTime + 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals("morning-mode", shadowOf(manager).getNotification(1).getChannelId());

        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(1));
        assertNull(scheduler.activeSession);
    }

    @Test
    public void remoteConfigSwitchTurnsMorningModeOff() {
        ConfigStore config = new ConfigStore();
        config.values.put("disallow_morning_mode", Boolean.TRUE);
        MorningModeScheduler scheduler = morningMode(config);
        assertFalse(scheduler.isMorningModeEnabled());
        assertEquals(0L, scheduler.nextScheduledTime);
    }

    @Test
    public void usageStatsComeFromTheHostsUsageStatsManager() {
        UsageStatsHost host = new UsageStatsHost(context, new Rotation() {}, null);
        UsageStatsSource source = (UsageStatsSource) new UsageStatsProvider(host, 0).invoke();
        assertSame(context.getSystemService(UsageStatsManager.class), source.usageStats);
        assertTrue(new UsageStatsProvider(host, 1).invoke() instanceof UsageStatsFallback);
    }

    private final BreakerRegistryImpl registry = new BreakerRegistryImpl(context);
    private final OverlayHostImpl overlay = new OverlayHostImpl(context);
    private final UsageEventStore events = new UsageEventStore(context);
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private UsageBreakerController breaker(boolean testMode) {
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit();
        BadgeResult limits = new BadgeResult();
        limits.entries.add("limit");
        BadgeQueryImpl items = new BadgeQueryImpl(limits, new TrackedApps(List.of()));
        BreakerDependencies deps = new BreakerDependencies(registry, null, items, null, new NotifierImpl(), new ForegroundTrackerImpl(), null);
        return new UsageBreakerController(items, overlay, context, new AnalyticsTrackerImpl(7), deps, new LauncherOptionsImpl(testMode), new RotationImpl(context),
                registry, new UsageRepository(), new DatabaseAccess(), CoroutineScopeKt.MainScope(), new SettingsHolder(new ProState(true)), prefs, events);
    }

    @Test
    public void breakerPromptShowsTheUsageAndItsButtonsSnoozeOrGoHome() {
        UsageBreakerController controller = breaker(true);
        UsageBreaker breaker = registry.breakers.get(0);
        breaker.state = new ActiveBreakerState(new AppUsage(0, 1, "Video", 90 * 60_000L), new TimedLimit(60_000L));
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (scope, c) -> controller.monitorUsage(c));
        assertEquals(UsageBreakerActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals("1 h 30 min", overlay.prompt.label);
        overlay.answer(PromptResult.SNOOZE);
        assertEquals(60_000L, breaker.snoozedUntil);

        breaker.state = new ActiveBreakerState(new AppUsage(0, 1, "Video", 45 * 60_000L), null);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (scope, c) -> controller.monitorUsage(c));
        UsageBreakerActivity screen = Robolectric.buildActivity(UsageBreakerActivity.class, app.getNextStartedActivity()).setup().get();
        ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("45 min", ((TextView) column.getChildAt(0)).getText().toString());
        column.getChildAt(3).performClick();
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(breaker.state);

        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false).commit();
        assertTrue(registry.breakers.isEmpty());
    }

    @Test
    public void endedSessionInsertsItsUsageEvent() throws InterruptedException {
        UsageBreakerController controller = breaker(false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> controller.runUsageCheck(new AppUsage(0, 1, "Video", 90_000L), true, c));
        try (Cursor row = events.getReadableDatabase().rawQuery("SELECT type, profileId, duration FROM UsageEvent", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(8, row.getInt(0));
            assertEquals(7, row.getInt(1));
            assertEquals(90_000L, row.getLong(2));
        }
    }

    @Test
    public void missingUsageAccessShowsTheAlertThatOpensItsSettings() throws InterruptedException {
        PromptsTest.home();
        UsageBreakerController controller = (UsageBreakerController) org.koin.core.context.GlobalContext.INSTANCE.get().get(ClassRefs.keyOf(UsageBreakerController.class), null, null);
        PlaybackTracker tracker = tracker(controller, new DefaultObserverSet());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PlaybackTracker.Companion.refreshUsage(tracker, c));
        assertTrue(PromptsTest.shown().contains(context.getString(dralalio.launcher.R.string.usage_breaker_no_usage_access)));
        PromptsTest.tap(context.getString(dralalio.launcher.R.string.usage_breaker_no_usage_access));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, app.getNextStartedActivity().getAction());
    }

    private PlaybackTracker tracker(UsageBreakerController controller, DefaultObserverSet screen) {
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        RotationImpl access = new RotationImpl(context);
        TrackerConfig config = new TrackerConfig(true, new UsageStatsSource(context.getSystemService(UsageStatsManager.class), access, null));
        return new PlaybackTracker(controller, screen, CoroutineScopeKt.MainScope(), new BadgeQueryImpl(new BadgeResult(), new TrackedApps(List.of())),
                config, new BackupImpl(), new MusicHook(), new PlaylistStore());
    }

    @Test
    public void screenOnSessionGetsItsScreenTimeReminderWhichTheScreenGoingOffClears() {
        DefaultObserverSet screen = new DefaultObserverSet();
        screen.mode = 1;
        tracker(breaker(true), screen);
        shadowOf(context.getSystemService(UsageStatsManager.class)).addEvent("com.video", System.currentTimeMillis() + 1000, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification reminder = shadowOf(manager).getNotification(2);
        assertEquals("usage-breaker", reminder.getChannelId());
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString().endsWith("minutes on your phone"));

        for (SessionListener listener : screen.listeners) listener.onEvent(0, System.currentTimeMillis(), System.currentTimeMillis());
        assertNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void trackedAppPlayingMediaGivesItsEndAndAnotherAppPlayingIsTheFallback() {
        PlaybackTracker tracker = tracker(breaker(true), new DefaultObserverSet());
        MediaController video = new MediaController(context, new MediaSession(context, "video").getSessionToken());
        shadowOf(video).setPackageName("com.video");
        shadowOf(video).setMetadata(new MediaMetadata.Builder().putLong(MediaMetadata.METADATA_KEY_DURATION, 600_000L).build());
        shadowOf(video).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 2f, SystemClock.elapsedRealtime()).build());
        MediaController music = new MediaController(context, new MediaSession(context, "music").getSessionToken());
        shadowOf(music).setPackageName("com.music");
        shadowOf(music).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(video);
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(music);
        NotificationListener.setInstance(Robolectric.setupService(NotificationListener.class));

        TrackerState.CheckResult result = PlaybackTracker.Companion.findActivePlayback(tracker, new UsageInfo(0, Set.of("com.video"), Set.of()));
        assertEquals(SystemClock.elapsedRealtime() + 300_000L, ((ActiveMatch) result.match).endTime);
        result = PlaybackTracker.Companion.findActivePlayback(tracker, new UsageInfo(0, Set.of(), Set.of()));
        assertSame(music, result.match.controller);
        NotificationListener.setInstance(null);
    }
}
