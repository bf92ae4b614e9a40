package app.settings;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runtime permission requests of one activity that wait for their answer. PermissionTask sends a
 * request with code 5406 and adds its TrackedRequest here; the activity hands each
 * onRequestPermissionsResult to onResult, which answers every waiting request.
 */
public final class RequestTracker {
    public final ActivityReference activity;
    /**
     * Copy-on-write: a request leaves this list from its own onResult while the list is walked,
     * and from its cancellation handler (LinkAction kind 4) on any thread.
     */
    public final List<TrackedRequest> activeRequests = new CopyOnWriteArrayList<>();

    public RequestTracker(Activity activity) {
        this.activity = new ActivityReference(activity);
    }

    /**
     * Answers the waiting requests with a result the activity received; results of other request
     * codes are not theirs. All requests share code 5406 and the result names no request, so
     * each waiting one takes it.
     */
    public void onResult(int requestCode, int[] grantResults) {
        // Results of any other request code are left for the activity's other handlers.
        if (requestCode != 5406) {
            return;
        }
        // The copy-on-write list is walked as a snapshot: a request removed during the loop still
        // gets this result, and one added during it does not.
        for (TrackedRequest request : activeRequests) {
            // Every request gets the same array, so none may change it.
            request.onResult(grantResults);
        }
    }
}
