/*
 * Gives each thread its own EventLoop: the first current() call on a thread creates a
 * BlockingEventLoop bound to that thread and stores it, and later calls on that thread return the
 * same one.
 */
package app.settings;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadScopes {
    public static final ThreadLocal instances = new ThreadLocal();

    public static EventLoop current() {
        ThreadLocal tl = instances;
        EventLoop scope = (EventLoop) tl.get();

        if (scope == null) {
            scope = new BlockingEventLoop(Thread.currentThread());
            tl.set(scope);
        }

        return scope;
    }
}
