/*
 * Wraps an Android Message so it can be sent and then returned to the shared
 * HandlerWrapper.messagePool, which holds at most 50 wrappers.
 */
package app.settings;

import android.os.Message;

import java.util.ArrayList;

    public final class RecyclableMessage {

        public Message message;

        public final void recycle() {
            this.message = null;

            final ArrayList pool = HandlerWrapper.messagePool;

            synchronized (pool) {
                if (pool.size() < 50) {
                    pool.add(this);
                }
            }
        }

        public final void sendAndRecycle() {
            final Message message = this.message;

            message.sendToTarget();

            // Recycling comes after sending because recycle clears message.
            recycle();
        }
    }
