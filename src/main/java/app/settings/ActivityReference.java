package app.settings;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity a RequestTracker sends its permission requests from, held weakly so that a
 * tracker outliving its activity does not keep it; reference().get() is null once it is gone.
 */
public final class ActivityReference {
    private final WeakReference<Activity> reference;

    public ActivityReference(Activity activity) {
        this.reference = new WeakReference<>(activity);
    }

    /**
     * Read get() once into a local; two calls may disagree if the activity is collected between
     * them.
     */
    public WeakReference<Activity> reference() {
        return reference;
    }
}
