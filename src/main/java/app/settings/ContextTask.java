package app.settings;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executors;

/** Kind 1: writes the app's startup profile on a background thread. */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run starts a new single-thread executor, so the profile write never blocks the
        // calling thread.
        Executors.newSingleThreadExecutor().execute(() -> ProfileInstaller.writeProfile(context));
    }
}
