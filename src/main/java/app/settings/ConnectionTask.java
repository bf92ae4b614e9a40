package app.settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * A type of the main module (DialogActions.registerActions), built plainly by SimpleAction kind 1.
 * Kind 6: BaseClient's own binding report (owner: the client); kind 16: the completer
 * ScheduledTaskFuture hands its TaskScheduler (owner: the future).
 */
public class ConnectionTask implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final int kind;
    public final Object owner;

    public ConnectionTask() {
        this(0, null);
    }

    public ConnectionTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Bound: ask for the service; else tell the client's failure listener. */
    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        // The owner must be a BaseClient here, or the cast throws.
        BaseClient client = (BaseClient) owner;
        if (result.isSuccess()) {
            // On success the service is requested with the client's scopes; the first argument is
            // null.
            client.requestService(null, client.getScopes());
        } else if (client.failedListener != null) {
            client.failedListener.onConnectionFailed(result);
        }
    }
}
