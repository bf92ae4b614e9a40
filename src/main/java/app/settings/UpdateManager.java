package app.settings;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The updates waiting to be applied, in order; an update leaves the queue when it is applied or
 * cancelled, from any thread.
 */
public final class UpdateManager {
    /**
     * ConcurrentLinkedQueue allows adding and removing from any thread without a lock; it rejects
     * null keys with NullPointerException.
     */
    public final Queue<UpdateKey> updateQueue = new ConcurrentLinkedQueue<>();
}
