/*
 * Builds a Handler on the given looper whose messages bypass synchronization barriers.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncHandlers {

    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
