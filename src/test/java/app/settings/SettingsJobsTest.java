package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Handler;
import android.os.Looper;

import coil.memory.MemoryCache;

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

    private MigrationNotice notice() {
        MigrationNotice notice = new MigrationNotice();
        notice.preferences = activity.getSharedPreferences("settings", 0);
        notice.scope = scope;
        notice.handler = new Handler(Looper.getMainLooper());
        return notice;
    }

    @Test
    public void aFeatureNoticeEnablesOnceItsPermissionIsGranted() {
        MigrationNotice notice = notice();
        notice.queryHandler = new LauncherScope(activity, scope);
        boolean[] granted = {false, false};
        notice.permissionChecker = (context, enabled) -> granted[0];
        new ViewClickAction(notice, true, 0).invoke(null, null);
        ViewClickAction recheck = (ViewClickAction) notice.provider.all.get(0);
        recheck.invoke(null, null);
        assertFalse(notice.enabled);
        granted[0] = true;
        recheck.invoke(null, null);
        assertTrue(notice.enabled);
        notice.host = new DialogInterface() {
            public void cancel() {}
            public void dismiss() { granted[1] = true; }
        };
        new ViewClickAction(notice, true, 2).invoke(null, null);
        ShadowLooper.idleMainLooper();
        assertTrue(granted[1]);
        assertTrue(notice.featureOn.getValue());
    }

    @Test
    public void aResourceLoadHandsTheOwnerTheLoadedResourceUnderItsRequestCode() throws Exception {
        java.util.List<Object> got = new java.util.ArrayList<>();
        ResourceLoadTask task = new ResourceLoadTask((code, resource) -> { got.add(code); got.add(resource); }, type -> "resource " + type, 3, new ResourceRequest(42));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> task.invoke(c));
        assertEquals(Arrays.asList(42, "resource 3"), got);
    }

    @Test
    public void aChangelogRowLogsItsOpeningAndHandsOnItsEntry() {
        java.util.List<Object> opened = new java.util.ArrayList<>();
        ChangelogEntry entry = new ChangelogLink("https://medium.com/p/4a5d3522df2d");
        new SettingsActionHandler(new ContainerRef(scope), (kotlin.jvm.functions.Function1<Object, Object>) opened::add, entry, 1).invoke(null, null);
        assertEquals(Arrays.asList(entry), opened);
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(null).getEvents();
        assertEquals("changelog_blogpost_opened", events.get(events.size() - 1).name);
    }

    @Test
    public void aSearchIndexPickSelectsAnEntryAsksForAnIndexTaskOrResets() {
        SearchIndex index = new SearchIndex();
        index.enabled = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        Continuation2Holder holder = new Continuation2Holder(null, index);
        IndexEntry entry = new IndexEntry(0);
        new SettingsActionHandler(index, holder, null, 2).invoke(new ListHolder(), Arrays.asList(entry));
        assertEquals(entry, holder.picked);
        new SettingsActionHandler(index, holder, entry, 2).invoke(new ListHolder(), Arrays.asList(new IndexEntry(3)));
        assertEquals(2, holder.indexTask);
        new SettingsActionHandler(index, holder, entry, 2).invoke(new ListHolder(), Arrays.asList(ResetSignal.INSTANCE));
        assertEquals(null, holder.picked);
    }
}
