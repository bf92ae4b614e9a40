/*
 * Wraps receiver registration and service start so callers pass flags, permission and a scheduler
 * handler in one place.
 */
package app.settings;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverUtils {

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        // With RECEIVER_NOT_EXPORTED set and no permission, registration goes through
        // ContextCompat; otherwise the platform call keeps only the instant-apps visibility bit of
        // flags.
        if ((flags & androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED) != 0 && permission == null) {
            return androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, null, scheduler, flags);
        }
        return context.registerReceiver(receiver, filter, permission, scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    public static ComponentName startService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
