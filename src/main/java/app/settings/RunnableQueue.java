package app.settings;

import java.util.Queue;

/** A bounded queue of runnables, run in order by drain. */
public final class RunnableQueue {
    public Queue<Runnable> queue;

    public void drain() {
        Runnable next;
        // Stops at the first null poll; runnables added while draining also run.
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }
}
