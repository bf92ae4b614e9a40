package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
