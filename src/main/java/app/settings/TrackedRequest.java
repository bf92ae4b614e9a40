package app.settings;

import android.content.pm.PackageManager;

import kotlin.coroutines.Continuation;

/**
 * One permission request waiting in its RequestTracker: resumes the suspended PermissionTask with
 * true when the permission was granted, false otherwise.
 */
public final class TrackedRequest {
    public final RequestTracker owner;
    public final Continuation<? super Boolean> continuation;

    public TrackedRequest(RequestTracker owner, Continuation<? super Boolean> continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    /**
     * Granted only when every result is PERMISSION_GRANTED; empty results mean the request was
     * interrupted and count as denied.
     */
    public void onResult(int[] grantResults) {
        // Removed before resuming, so the tracker no longer holds the request even if the resumed
        // code throws.
        owner.activeRequests.remove(this);
        // Starts false for an empty array and the loop leaves it false, so an interrupted request
        // is denied. {0, 0} gives true; {0, -1} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Resumes exactly once per onResult call with the combined outcome.
        continuation.resumeWith(Boolean.valueOf(granted));
    }
}
