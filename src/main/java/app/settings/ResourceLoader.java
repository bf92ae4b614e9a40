package app.settings;

import android.content.Context;

/** Loads raw resource resId as a Lottie composition (Lottie's own synchronous raw-resource loader). */
public final class ResourceLoader {
    public static Object load(Context context, int resId) {
        // Synchronous: the calling thread blocks while the resource is parsed. The LottieResult
        // holds either the composition or the exception.
        return com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context, resId);
    }
}
