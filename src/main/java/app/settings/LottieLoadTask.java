/*
 * Callable that loads a Lottie composition synchronously from a raw resource. It uses the weakly
 * held context while that is still reachable and the strong fallback context once the reference is
 * cleared.
 */
package app.settings;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class LottieLoadTask implements Callable {

    public final WeakReference contextRef;

    public final Context fallbackContext;

    public final int resourceType;

    public final String resourceName;

    public LottieLoadTask(final WeakReference contextRef, final Context fallbackContext, final int resourceType, final String resourceName) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.resourceType = resourceType;
        this.resourceName = resourceName;
    }

    @Override
    public final Object call() {
        final Context context = (Context) this.contextRef.get();
        final Context effectiveContext = context == null ? fallbackContext : context;

        // By the library signature, resourceType is the raw resource id and resourceName is the
        // cache key; parsing runs on whichever thread calls call().
        return com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(effectiveContext, resourceType, resourceName);
    }
}
