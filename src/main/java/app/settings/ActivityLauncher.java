package app.settings;

import dralalio.launcher.util.exception.ActivityLaunchFailedException;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Starts activities, scaling up from the view that was tapped when there is one.
 */
public final class ActivityLauncher {
    public static void launch(Context context, Intent intent, View view) {
        // Outside an activity (the application context) the start needs a task of its own.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With a view, the new screen scales up from the view's whole bounds; with none, the
        // default transition plays.
        context.startActivity(intent, view == null ? null
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    public static void start(Context context, Intent intent, View view) {
        // Same as launch, with no extra handling.
        launch(context, intent, view);
    }

    /** Loads the source's resource of the type and hands it to the owner under the request code (ResourceLoadTask). */
    public static void loadResource(ResourceOwner owner, ResourceSource source, int type, int requestCode) {
        owner.onResourceLoaded(requestCode, source.load(type));
    }

    /** Starts the activity, failing with ActivityLaunchFailedException when no app handles the intent. */
    public static void launchActivity(Context context, Intent intent, View view) throws ActivityLaunchFailedException {
        try {
            launch(context, intent, view);
        } catch (android.content.ActivityNotFoundException e) {
            throw new ActivityLaunchFailedException(e);
        }
    }

    /** The string, failing with the message when it is null or empty. */
    public static String checkNotEmpty(String value, Object message) {
        // Throws for null and "" alike; a blank "  " passes.
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(String.valueOf(message));
        return value;
    }

    /** The template with each %s filled by the next argument (Guava's lenient format). */
    public static String formatMessage(String template, Object... args) {
        // Never throws on a mismatch: extra arguments are appended in brackets, and unfilled %s
        // stay as they are.
        return com.google.common.base.Strings.lenientFormat(template, args);
    }
}
