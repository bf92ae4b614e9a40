/*
 * Broadcast receiver that reacts only when the broadcast names the Google Play services package.
 * It clears the pending value in the connection state and posts message 3 to the state's handler.
 * It then dismisses the owner's dialog if it is showing and unregisters itself from the context it
 * holds.
 */
package app.settings;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class PackageChangeReceiver extends BroadcastReceiver {
    public final DialogController owner;
    /**
     * The context the receiver is registered with; null means there is nothing to unregister, and
     * access is guarded by this.
     */
    public Context context;

    public PackageChangeReceiver(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // An intent without data yields a null package name, which fails the check below and is
        // ignored.
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        // only changes of the Google Play services package are handled
        if (!"com.google.android.gms".equals(packageName)) {
            return;
        }
        var holder = (ServiceHolder) owner.holder;
        ConnectionState state = (ConnectionState) holder.state;
        // The pending value is cleared before the handler is told, so the handler does not see the
        // old value.
        state.pending.set(null);
        Handler handler = state.host.handler;
        handler.sendMessage(handler.obtainMessage(3));
        Dialog dialog = (Dialog) owner.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Locking and clearing the context make unregistration happen at most once, even if a
        // second broadcast arrives.
        synchronized (this) {
            if (this.context != null) {
                this.context.unregisterReceiver(this);
            }
            this.context = null;
        }
    }
}
