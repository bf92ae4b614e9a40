package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionTaskTest {
    @Test
    public void aDeniedPermissionAnswersFalseAGrantedOneTrue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestTracker tracker = new RequestTracker(activity);
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        PermissionTask task = new PermissionTask(tracker, "android.permission.READ_CALENDAR");

        Deferred<Object> denied = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> task.invoke((kotlin.coroutines.Continuation) c));
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest sent = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5406, sent.requestCode);
        assertEquals("android.permission.READ_CALENDAR", sent.requestedPermissions[0]);
        tracker.onResult(sent.requestCode, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(false, denied.getCompleted());

        Deferred<Object> granted = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> task.invoke((kotlin.coroutines.Continuation) c));
        ShadowLooper.idleMainLooper();
        tracker.onResult(5406, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(true, granted.getCompleted());

        // A cancelled request leaves the tracker.
        Deferred<Object> cancelled = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> task.invoke((kotlin.coroutines.Continuation) c));
        ShadowLooper.idleMainLooper();
        assertEquals(1, tracker.activeRequests.size());
        cancelled.cancel(null);
        ShadowLooper.idleMainLooper();
        assertTrue(tracker.activeRequests.isEmpty());
    }
}
