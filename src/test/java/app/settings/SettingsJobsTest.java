package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    @Test
    public void aDeniedCalendarPermissionLeavesTheSwitchOff() {
        SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_CALENDAR", true).apply();
        RequestTracker tracker = new RequestTracker(activity);
        CalendarPermissionTask task = new CalendarPermissionTask(
                new CalendarFeature(new PermissionRequesterImpl(tracker), new CalendarSwitchOff(prefs)));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> task.invoke(s, c));
        ShadowLooper.idleMainLooper();
        assertEquals("android.permission.READ_CALENDAR", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        tracker.onResult(5406, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true));
    }

    @Test
    public void theReportIsWrittenAsAJsonArray() throws Exception {
        Uri downloads = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.withAppendedPath(downloads, "1"), out);
        PurchaseItem report = new PurchaseItem(Arrays.asList(new ListEntry(1, "Mail", null), new ListEntry(2, "Maps", "3 min")));
        Deferred<Object> uri = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) ->
                ContentExporter.exportData(new ContentExporter(activity), s, report, 0, "report.json", "application/json", downloads, Json.Default, c));
        for (int i = 0; i < 100 && !uri.isCompleted(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Uri.withAppendedPath(downloads, "1"), uri.getCompleted());
        assertEquals("[\"Mail\",\"Maps\\n3 min\"]", out.toString("UTF-8"));
    }

    @Test
    public void aChangelogLinkOpensInACustomTabAndAChannelInItsSystemSettings() {
        LauncherScope launcher = new LauncherScope(activity, scope);
        new SettingsOpener(new ChangelogLink("https://medium.com/p/16f6b084f32c"), new ChangelogPage(new EventLogger(activity)), null, null, 0)
                .invoke(launcher, null, null);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://medium.com/p/16f6b084f32c"), tab.getData());
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(null).getEvents();
        assertEquals("changelog_blogpost_opened", events.get(events.size() - 1).name);

        activity.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("batch_reminder", "Batch", NotificationManager.IMPORTANCE_LOW));
        ChannelRegistry registry = new ChannelRegistry(activity);
        new SettingsOpener(new ChannelInfo("batch_reminder"), registry, null).invoke(launcher, null, null);
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", channel.getAction());
        assertEquals("batch_reminder", channel.getStringExtra("android.provider.extra.CHANNEL_ID"));
        new SettingsOpener(new ChannelInfo("morning_mode"), registry, null).invoke(launcher, null, null);
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", app.getAction());
        assertEquals("dralalio.launcher", app.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
