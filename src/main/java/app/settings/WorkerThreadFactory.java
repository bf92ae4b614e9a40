package app.settings;

import java.util.concurrent.ThreadFactory;

/** Makes the pool's worker threads. */
public class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
        // Each thread takes its daemon status and priority from the calling thread.
        return new Thread(task);
    }
}
