package app.settings;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;

/**
 * Asks for the notification permission from a dialog; the dialog closes once it is granted.
 */
public final class PermissionRequest extends SingleCallLambda {
    public final NotificationState state;
    public final DialogInterface dialog;

    public PermissionRequest(NotificationState state, DialogInterface dialog, Continuation completion) {
        super(completion);
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each start gets a new instance holding the same state and dialog.
        return new PermissionRequest(state, dialog, completion);
    }

    @Override
    protected Object call() {
        // The request decides when the dialog closes, which happens once the permission is
        // granted.
        return PreviewJobsKt.requestNotificationPermission(state, dialog, this);
    }
}
