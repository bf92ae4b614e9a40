package app.settings;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

/**
 * What a notification setting needs to turn notifications on: the context that checks the
 * permission, the owner whose resumed state the update waits for, the scope its request runs in
 * and the tracker the permission answer comes back through.
 */
public class NotificationState {
    public final Context context;
    public final LifecycleOwner owner;
    public final CoroutineScope scope;
    public final RequestTracker tracker;

    /**
     * Only a PermissionHelper can build this state; the field keeps it as a plain Context.
     */
    public NotificationState(PermissionHelper context, LifecycleOwner owner, CoroutineScope scope, RequestTracker tracker) {
        this.context = context;
        this.owner = owner;
        this.scope = scope;
        this.tracker = tracker;
    }
}
