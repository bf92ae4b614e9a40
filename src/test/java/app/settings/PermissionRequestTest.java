package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    @Test
    public void aDeniedPermissionAnswersFalseAGrantedOneTrue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestTracker tracker = new RequestTracker(activity);
        List<Object> answers = new ArrayList<>();
        Continuation<Boolean> waiting = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                answers.add(result);
            }
        };

        // Another request code's result is not the waiting request's answer; a denial answers false.
        tracker.activeRequests.add(new TrackedRequest(tracker, waiting));
        tracker.onResult(7, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(answers.isEmpty());
        tracker.onResult(5406, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false), answers);
        assertTrue(tracker.activeRequests.isEmpty());

        // A grant answers true.
        tracker.activeRequests.add(new TrackedRequest(tracker, waiting));
        tracker.onResult(5406, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(false, true), answers);
    }
}
