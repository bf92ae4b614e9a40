package app.settings;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.view.View;

/**
 * Sends intents as launched from a view on the home screen.
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    /**
     * Sends the pending intent with the code (and the fill-in intent, if any, which an immutable
     * pending intent ignores); a window it opens grows out of the view. A cancelled intent is
     * logged and sends nothing.
     */
    public static void launch(int code, View view, PendingIntent pendingIntent, Intent fillIn) {
        // The new window starts at the view's own position and size.
        ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        try {
            // No finish callback or handler; code reaches the target as the result code.
            pendingIntent.send(view.getContext(), code, fillIn, null, null, null, options.toBundle());
        } catch (PendingIntent.CanceledException e) {
            Log.w("IntentLauncher", "Pending intent was cancelled: " + pendingIntent, e);
        }
    }

    /**
     * Starts the intent as opened from the view (its window grows out of the view), with the
     * options given; a missing app shows a toast. It never suspends.
     */
    public static Object launch(Context context, Intent intent, View view, Bundle options, Object unused, Continuation<? super Unit> completion) {
        // Options given are kept; the scale-up is made only when there are none and a view exists.
        if (view != null && options == null) {
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        try {
            // With null options the activity starts with no animation options.
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
        // Returns Unit at once, never the suspend marker, so the caller resumes straight away.
        return Unit.INSTANCE;
    }

    /** The device id the account server's sign-ins send. */
    public static String fetchDeviceId(TokenProvider tokenProvider) {
        // Only the registry's context is read from the token provider.
        return DeviceIdentity.getId(tokenProvider.getRegistry().context);
    }
}
