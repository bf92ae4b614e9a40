/*
 * Broadcast receiver that, on delivery, calls initializeComponents on every AppInstance in
 * INSTANCES and then unregisters itself through the context it was built with.
 */
package app.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

    public final class ShutdownReceiver extends BroadcastReceiver {

        public static final AtomicReference receiverRef = new AtomicReference<>();

        public final Context context;

        public ShutdownReceiver(final Context context) {
            this.context = context;
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // The whole pass over INSTANCES runs under AppInstance.LOCK, so it excludes any other
            // code synchronized on that lock.
            synchronized (AppInstance.LOCK) {
                final java.util.Collection sessions = (java.util.Collection) AppInstance.INSTANCES.values();

                for (final AppInstance session : (Iterable<AppInstance>) sessions) {
                    session.initializeComponents();
                }
            }

            this.context.unregisterReceiver(this);
        }
    }
