/*
 * Keeps one shared main-thread instance, created when the class loads, which holds a
 * HandlerDispatcher.
 */
package app.settings;

import android.os.Looper;

public final class MainLooperHolder {
    public final HandlerDispatcher dispatcher;
    public static final MainLooperHolder mainThreadInstance;

    public MainLooperHolder(HandlerDispatcher dispatcher, Looper looper) {
        super();
        this.dispatcher = dispatcher;
    }

    static {
        mainThreadInstance = new MainLooperHolder(new HandlerDispatcher(18), Looper.getMainLooper());
    }
}
